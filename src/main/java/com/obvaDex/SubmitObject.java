/*
 * Pairs a score with the leaderboard that Submit sends it to.
 */
package com.obvaDex;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

public class SubmitObject {

  public Score score;
  public Leaderboard lb;
}
