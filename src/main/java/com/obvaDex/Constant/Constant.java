/*
 * Holds the game's shared settings as mutable statics: screen size, the ground line, the boy's
 * start position and size, obstacle speeds, and achievement identifiers.
 */
package com.obvaDex.Constant;

public class Constant {

	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;
	/**
	 * Integer arithmetic runs before the float widening, so 480 / 3 is 160 and GROUND is 320.
	 */
	public static float GROUND = CAMERA_HEIGHT - CAMERA_HEIGHT / 3;
	/**
	 * 800 / 6 is integer division, giving 133 rather than 133.33.
	 */
	public static float BOY_STARTX = CAMERA_WIDTH / 6;
	public static float BOY_HEIGHT = 57;
	public static float BOY_WIDTH = 20;

	// only for abstacle

	public static float ABSTACLE_NORMAL_SPEED = -190;
	/**
	 * These are pixels per second and are negative because Abstacle.move adds speed times seconds
	 * to x, so obstacles travel left. At -250 a 1/60 s frame moves about 4.2 px.
	 */
	public static float ABSTACLE_FAST_SPEED = -250;
	public static float ABSTACLE_SLOW_SPEED = -170;

	// achievement constants

	public static String FRESH_RUNNER = "1232582";
	/**
	 * Achievement identifiers are digit strings.
	 */
	public static String JUNIOR_RUNNER = "1232632";
	public static String SENIOR_RUNNER = "1232642";
	public static String FIGHTER = "1232662";
	public static String LION_HEART = "1232672";
	public static String WARRIOR = "1232682";
	public static String BIG_FAN = "1232692";
	public static String GOOD_TRICK = "1232702";
	public static String EXCELLENT_TRICK = "1232712";
	public static String LOSER = "1232722";
	public static String NEVER_MIND = "1232742";
	public static String KEEP_GOING = "1232752";
	public static String MASTER = "1232762";
	public static String COURAGE = "1232772";

	public static String CHALLENGE_YOURSELF = "1233312";
	public static String HUGE_SUCCESS = "1233322";
	public static String MIRACLE = "1233332";

	public static String Brilliant_Trick = "1238562";

	public static String M_FRESH_RUNNER = "1238952";
	public static String M_JUNIOR_RUNNER = "1238962";
	public static String M_SENIOR_RUNNER = "1238972";

}
