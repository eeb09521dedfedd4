/*
 * Prints the scene twice, at the menu and three seconds into a run along with the distance, then
 * every captured log line with its tag, to be read by eye; only an exception can fail it.
 */
package com.obvaDex;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: launches Game, lets it load, presses Play and prints what it shows.
 * Run alone with -Dtest=StartGame; it checks nothing.
 */
public class StartGame extends GameHarness {

	@Test
	public void start() {
		run(2);
		System.out.println("== main menu after 2 s ==\n" + game.getEngine().getScene());
		tap(400, 230);
		run(3);
		System.out.println("== 3 s after Play, distance " + field(game, "distance") + " ==\n"
				+ game.getEngine().getScene());
		System.out.println("== log ==");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
