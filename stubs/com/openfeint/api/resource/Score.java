// Stand-in for OpenFeint's score: submitted scores are kept on their leaderboard in memory.
package com.openfeint.api.resource;

import android.os.Handler;
import android.os.Looper;

import com.openfeint.api.OpenFeint;

public class Score {

	public interface SubmitToCB {
		void onSuccess(boolean newHighScore);
	}

	public final long score;
	public final String displayText;
	public int rank;

	public Score(long pScore, String pDisplayText) {
		score = pScore;
		displayText = pDisplayText;
	}

	public void submitTo(Leaderboard pLeaderboard, final SubmitToCB pCallback) {
		final boolean newHighScore = pLeaderboard.keep(OpenFeint.getCurrentUser(), score);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pCallback.onSuccess(newHighScore);
			}
		});
	}
}
