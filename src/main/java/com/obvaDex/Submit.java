/*
 * Submits each score to its paired leaderboard on an AsyncTask worker, one request per
 * SubmitObject, and ignores whether it became a new high score.
 */
package com.obvaDex;

import android.os.AsyncTask;

import com.openfeint.api.resource.Score;

public class Submit extends AsyncTask<SubmitObject, Void, Void> {

	@Override
	protected Void doInBackground(SubmitObject... params) {
        
		for (SubmitObject submission : params) {
			submission.score.submitTo(submission.lb, new Score.SubmitToCB() {
				@Override
				public void onSuccess(boolean newHighScore) {
				}
			});
		}
		return null;
	}

}
