// Stand-in for the OpenFeint game service, a closed service that is not rebuilt: it keeps what the
// game sends in memory for the process, for the one local player.
package com.openfeint.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.openfeint.api.resource.User;

public class OpenFeint {

	private static Context sContext;
	private static User sCurrentUser;

	public static void initialize(Context pContext, OpenFeintSettings pSettings,
			OpenFeintDelegate pDelegate) {
		sContext = pContext.getApplicationContext();
		if (sCurrentUser == null) {
			sCurrentUser = new User();
		}
		Log.i("OpenFeint", "initialized for " + pSettings.name);
	}

	/** Whether the device has a connected network; false until initialized. */
	public static boolean isNetworkConnected() {
		if (sContext == null) {
			return false;
		}
		NetworkInfo network = ((ConnectivityManager) sContext
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	/** The local player once initialized, else null. */
	public static User getCurrentUser() {
		return sContext == null ? null : sCurrentUser;
	}
}
