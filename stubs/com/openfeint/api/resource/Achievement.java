// Stand-in for OpenFeint's achievement: unlocks and progress are kept in memory for the process,
// told in the log, and answered on the main thread.
package com.openfeint.api.resource;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Achievement {

	public interface UnlockCB {
		void onSuccess(boolean newUnlock);
	}

	public interface UpdateProgressionCB {
		void onSuccess(boolean changed);
	}

	private static final Set<String> sUnlocked = new HashSet<String>();
	private static final Map<String, Float> sProgress = new HashMap<String, Float>();

	public final String resourceID;

	public Achievement(String pResourceID) {
		resourceID = pResourceID;
	}

	public void unlock(final UnlockCB pCallback) {
		final boolean newUnlock;
		synchronized (sUnlocked) {
			newUnlock = sUnlocked.add(resourceID);
		}
		Log.i("OpenFeint", "achievement " + resourceID + " unlocked" + (newUnlock ? "" : " again"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pCallback.onSuccess(newUnlock);
			}
		});
	}

	public void updateProgression(float pPercent, final UpdateProgressionCB pCallback) {
		final boolean changed;
		synchronized (sProgress) {
			Float before = sProgress.put(resourceID, pPercent);
			changed = before == null || before != pPercent;
		}
		Log.i("OpenFeint", "achievement " + resourceID + " at " + pPercent + "%");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pCallback.onSuccess(changed);
			}
		});
	}
}
