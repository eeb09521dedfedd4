/*
 * On a background thread, sends each given achievement's percentage to
 * Achievement.updateProgression, one call per element. The success callback ignores whether
 * anything changed.
 */
package com.obvaDex.GameEntity;

import android.os.AsyncTask;

import com.openfeint.api.resource.Achievement;

public class AchievementUpdate extends
		AsyncTask<AchievementUpdateProgress, Void, Void> {

	@Override
	protected Void doInBackground(AchievementUpdateProgress... params) {
		for (AchievementUpdateProgress progress : params)
			progress.achieve.updateProgression(progress.percent,
					new Achievement.UpdateProgressionCB() {
						@Override
						public void onSuccess(boolean changed) {
						}
					});
		return null;
	}

}
