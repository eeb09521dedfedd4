package com.obvaDex;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.resource.User;

/**
 * For each entry with a user, fetches that user's score on the leaderboard and toasts the global
 * rank. Entries with a null user are skipped.
 */
public class LeaderBoardSubmit extends AsyncTask<ScoreObjec, Void, Void> {
	private Context contex;

	public LeaderBoardSubmit(Context tcontex){
		contex = tcontex;
	}
	@Override
	protected Void doInBackground(ScoreObjec... params) {
        
		for (ScoreObjec ac : params) {
			User u = ac.user;
			Leaderboard lb = ac.leader;
			if(u != null)
				lb.getUserScore(u, new Leaderboard.GetUserScoreCB() {
				@Override

				public void onSuccess(Score score) {
					if (score != null) {
						Toast toast = Toast.makeText(contex, "Your global rank is:" + score.rank , Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP, 0, 0);
						toast.show();
					}
				}
			});
		}
		return null;
	}

}
