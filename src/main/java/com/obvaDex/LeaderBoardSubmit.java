/*
 * For each ScoreObjec that has a user, requests that user's score on the given leaderboard and
 * shows the returned global rank in a short toast at the top of the screen. Entries with a null
 * user, and successful lookups that return no score, show nothing.
 */
package com.obvaDex;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

public class LeaderBoardSubmit extends AsyncTask<ScoreObjec, Void, Void> {
	private Context context;

	public LeaderBoardSubmit(Context tcontext){
		context = tcontext;
	}
	@Override
	protected Void doInBackground(ScoreObjec... params) {
        
		for (ScoreObjec query : params) {
			if(query.user != null)
				query.leader.getUserScore(query.user, new Leaderboard.GetUserScoreCB() {
				@Override

				public void onSuccess(Score score) {
					if (score != null) {
						Toast toast = Toast.makeText(context, "Your global rank is:" + score.rank , Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP, 0, 0);
						toast.show();
					}
				}
			});
		}
		return null;
	}

}
