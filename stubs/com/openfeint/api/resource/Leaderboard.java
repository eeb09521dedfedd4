// Stand-in for OpenFeint's leaderboard: each player's best score on it, kept in memory.
package com.openfeint.api.resource;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Leaderboard {

	public interface GetUserScoreCB {
		void onSuccess(Score score);
	}

	private static final Map<String, Map<User, Long>> sBoards = new HashMap<String, Map<User, Long>>();

	public final String resourceID;

	public Leaderboard(String pResourceID) {
		resourceID = pResourceID;
	}

	/** Keeps the score as the user's best here if it beats his last; true when it does. */
	boolean keep(User pUser, long pScore) {
		synchronized (sBoards) {
			Map<User, Long> board = sBoards.get(resourceID);
			if (board == null) {
				board = new HashMap<User, Long>();
				sBoards.put(resourceID, board);
			}
			Long best = board.get(pUser);
			Log.i("OpenFeint", "score " + pScore + " submitted to leaderboard " + resourceID);
			if (best != null && best >= pScore) {
				return false;
			}
			board.put(pUser, pScore);
			return true;
		}
	}

	/** Answers the user's best score here, ranked among all players' bests, or null if none. */
	public void getUserScore(User pUser, final GetUserScoreCB pCallback) {
		Score found = null;
		synchronized (sBoards) {
			Map<User, Long> board = sBoards.get(resourceID);
			Long best = board == null ? null : board.get(pUser);
			if (best != null) {
				found = new Score(best, null);
				found.rank = 1;
				for (long other : board.values()) {
					if (other > best) {
						found.rank++;
					}
				}
			}
		}
		final Score score = found;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pCallback.onSuccess(score);
			}
		});
	}
}
