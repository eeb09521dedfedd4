/*
 * Unlocks every achievement passed to execute on an AsyncTask worker, one unlock call each, and
 * ignores whether the unlock was new.
 */
package com.obvaDex;

import android.os.AsyncTask;

import com.openfeint.api.resource.Achievement;

public class AchievementOperation  extends AsyncTask<Achievement, Void, Void> {

	@Override
	protected Void doInBackground(Achievement... params) {
        
		for (Achievement achievement : params) {
    		achievement.unlock(new Achievement.UnlockCB() {
			
			@Override
			public void onSuccess(boolean newUnlock) {
			}});
		}
		return null;
	}

}
