/*
 * Holds the leaderboard and the user for one rank lookup done by LeaderBoardSubmit.
 */
package com.obvaDex;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.User;

public class ScoreObjec {

  public Leaderboard leader;
  public User user;
}
