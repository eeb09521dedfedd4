/*
 * Pairs an achievement with the progress percent AchievementUpdate sends for it.
 */
package com.obvaDex.GameEntity;

import com.openfeint.api.resource.Achievement;

public class AchievementUpdateProgress {
	public Achievement achieve;
	public float percent;
}
