/*
 * Checks the rules beneath play on a started game, often by calling Game and Track methods
 * directly so that a test sets only the state it needs instead of playing to reach it. Background
 * work that such calls start is finished with settle before results are read from the log or the
 * database. The rate-prompt and network tests also relaunch the activity or change the shadowed
 * connectivity service.
 */
package com.obvaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Constant.MyDataBase;
import com.obvaDex.GameEntity.Abstacle;
import com.obvaDex.GameEntity.Boy;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules and error paths that play rests on, played on a started game. */
public class GameRulesTest extends GameHarness {

	/**
	 * The Y a low obstacle is placed at, 20 above the ground line.
	 */
	private static final float LOW = Constant.GROUND - 20;

	private Track track() {
		return game.getTrack();
	}

	private Abstacle[] obstacles() {
		return field(track(), "abstacles");
	}

	private Boy boy() {
		return field(track(), "boy");
	}

	/** Lets the run reach the distance at the current level's speed, then ends it with a hit. */
	private void endRunAt(int distance) {
		// speed is stored negative, so it is negated here.
		float speed = -(float) field(game, "speed");
		// For a speed of 250 and distance 20 this passes 20.5 * 50 / 250 = 4.1; the extra half
		// keeps float rounding from landing one short.
		game.increaseDistance((distance + 0.5f) * 50 / speed);
		game.playHitSound();
		// settle lets the save and submission tasks the hit starts finish before asserts read
		// their effects.
		settle();
	}

	@Test
	public void trackRecyclesItsRingAndRestarts() {
		tap(400, 230);
		Abstacle[] obstacles = obstacles();
		// The ring holds 8 obstacles; index 7 is the last one placed at start.
		float lastEnd = obstacles[7].getAbstacleEndX();
		obstacles[0].setPosition(-25, LOW);
		obstacles[1].setPosition(-25, LOW);
		// With both off-left at -25, a call with no travel recycles only the front one: obstacle 0
		// goes at least 30 past the last one's end and becomes lastAbstacle, while obstacle 1
		// waits at -25 for the next call.
		track().moveAbstacles(0);
		assertTrue(obstacles[0].getX() >= lastEnd + 30);
		assertEquals(0, (int) field(track(), "lastAbstacle"));
		assertEquals(1, (int) field(track(), "firstAbstacle"));
		assertEquals(-25, obstacles[1].getX(), 0);
		track().moveAbstacles(0);
		assertTrue(obstacles[1].getX() >= obstacles[0].getAbstacleEndX() + 30);
		assertEquals(2, (int) field(track(), "firstAbstacle"));

		for (int i = 0; i < 7; i++) {
			track().increaseRatio();
		}
		// Seven increases of 0.1 give 0.7.
		assertEquals(0.7f, (float) field(track(), "changeAbstacleRatio"), 0.01f);
		boolean changing = false;
		// At that ratio, 200 rearrangements of the front obstacle must mark at least one as
		// changing.
		for (int i = 0; i < 200; i++) {
			int first = field(track(), "firstAbstacle");
			track().reArrange(first);
			changing |= (Boolean) field(obstacles[first], "couldChange");
		}
		assertTrue(changing);

		// reStart lines the ring up from the right edge with gaps of at least 30, clears every
		// changing flag and the ratio, and resets the indices to 0 and 7.
		track().reStart();
		assertEquals(Constant.CAMERA_WIDTH, obstacles[0].getX(), 0);
		for (int i = 1; i < 8; i++) {
			assertTrue(obstacles[i].getX() >= obstacles[i - 1].getAbstacleEndX() + 30);
			assertFalse(field(obstacles[i], "couldChange"));
		}
		assertEquals(0, (int) field(track(), "firstAbstacle"));
		assertEquals(7, (int) field(track(), "lastAbstacle"));
		assertEquals(0, (float) field(track(), "changeAbstacleRatio"), 0);
	}

	@Test
	public void aJumpInTheAirIsRefused() {
		tap(710, 30);
		tap(400, 230);
		tap(600, 200);
		run(0.1);
		// Upward velocity is negative while rising.
		float rising = boy().getVelocityUp();
		assertTrue(rising < 0);
		// A second jump in mid-air is refused: the velocity keeps moving toward zero and jump.wav
		// stays at one line.
		tap(600, 200);
		assertTrue(boy().getVelocityUp() > rising);
		assertEquals(1, logged("Sound", "jump.wav"));
	}

	@Test
	public void aHighObstacleThrowsTheBoyBackward() {
		tap(400, 230);
		// A high obstacle placed at the boy's start X hits him; he falls backward, with negative
		// rotation.
		obstacles()[0].setPosition(Constant.BOY_STARTX, Constant.GROUND - 60);
		run(0.5);
		Shape runner = field(boy(), "boyAnimation");
		assertEquals(Track.STATE.DEAD, field(track(), "state"));
		assertTrue(runner.getRotation() < 0);
	}

	@Test
	public void aBiggerObstacleIsDrawnAndHitAtItsSize() {
		tap(400, 230);
		Abstacle obstacle = obstacles()[0];
		// Both generators are expected to give 30: the assert requires a 30x30 box at (106, 300).
		obstacle.generateWidth();
		obstacle.generateHeight();
		obstacle.setPosition(Constant.BOY_STARTX - 27, LOW);
		assertEquals("Rectangle at (106, 300) 30x30 rgb(0.0, 0.0, 0.0)",
				obstacle.getEntity().toString());
		// A call with no travel must still find the overlap at the new size.
		track().moveAbstacles(0);
		assertEquals(Track.STATE.DEAD, field(track(), "state"));
	}

	@Test
	public void touchesWhilePausedOrDeadOrBeforeARunDoNothing() {
		// Pause before Play does nothing.
		tap(30, 30);
		assertFalse(field(game, "isGamePaused"));
		assertEquals(0, ((TiledSprite) field(game, "pauseButton")).getCurrentTileIndex());

		tap(400, 230);
		// During a pause neither jump nor slide takes effect.
		tap(30, 30);
		tap(600, 200);
		tap(200, 200);
		assertEquals(Track.STATE.RUN, field(track(), "state"));
		assertEquals(Constant.GROUND - Constant.BOY_HEIGHT, boy().getBoyY(), 0.5);

		// Unpauses, so the crash can happen; after it neither slide nor pause takes effect.
		tap(30, 30);
		crash();
		tap(200, 200);
		tap(30, 30);
		assertEquals(Track.STATE.DEAD, field(track(), "state"));
		assertFalse(field(game, "isGamePaused"));
	}

	@Test
	public void savedScoresAreUpdatedNotAddedAndMinusOneWhenMissing() {
		MyDataBase db = new MyDataBase(game);
		// A slot never written reads -1, as does its row id.
		assertEquals(-1, db.GetLevelScore(30));
		assertEquals(-1, db.GetLevelScoreRowID(30));
		db.SetLevelScore(30, 5);
		long row = db.GetLevelScoreRowID(30);
		// A second write updates the same row, leaving its id unchanged.
		db.SetLevelScore(30, 3);
		assertEquals(3, db.GetLevelScore(30));
		assertEquals(row, db.GetLevelScoreRowID(30));

		assertEquals(-1, db.GetAchievementStatus(30));
		db.SetAchievement(30);
		row = db.GetAchievementRowID(30);
		// Setting an achievement twice keeps one row holding 1.
		db.SetAchievement(30);
		assertEquals(1, db.GetAchievementStatus(30));
		assertEquals(row, db.GetAchievementRowID(30));
	}

	@Test
	public void distanceThresholdsRaiseTheRatioOncePerTick() {
		tap(400, 230);
		// The first threshold is at 15 in total: 14 leaves 0 and one more gives 0.1.
		game.increaseDistance(14);
		assertEquals(0, (float) field(track(), "changeAbstacleRatio"), 0);
		game.increaseDistance(1);
		assertEquals(0.1f, (float) field(track(), "changeAbstacleRatio"), 0.001f);
		// A jump of 120 to 135 passes more than one threshold yet adds only 0.1, since the ratio
		// rises at most once per call.
		game.increaseDistance(120);
		assertEquals(0.2f, (float) field(track(), "changeAbstacleRatio"), 0.001f);
	}

	@Test
	public void onlyAStrictlyGreaterDistanceIsANewBest() {
		tap(400, 230);
		// The first run sets the best at 20 and is submitted.
		endRunAt(20);
		MyDataBase db = new MyDataBase(game);
		assertEquals(20, db.GetLevelScore(1));
		game.reStartGame();
		endRunAt(20);
		game.reStartGame();
		// Equal and lower distances are not new bests: nothing more is submitted and slot 4 stays
		// 1.
		endRunAt(19);
		assertEquals(1, logged("OpenFeint", "submitted"));
		assertEquals(1, db.GetLevelScore(4));
		game.reStartGame();
		// 21 beats 20, so it replaces the saved best and is submitted.
		endRunAt(21);
		assertEquals(21, db.GetLevelScore(1));
		assertEquals(1, logged("OpenFeint", "score 21 submitted"));
	}

	@Test
	public void achievementsAreSentOnceEach() {
		tap(400, 230);
		// 32 in total over two calls sends Good Trick once and stores slot 8.
		game.increaseDistance(31);
		game.increaseDistance(1);
		settle();
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.GOOD_TRICK));
		assertEquals(1, new MyDataBase(game).GetAchievementStatus(8));
		// Eleven continues and 3602 of time send Loser and Big Fan once each.
		for (int i = 0; i < 11; i++) {
			game.increaseContinueTime();
		}
		game.increaseTime(3601);
		game.increaseTime(1);
		settle();
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.LOSER));
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.BIG_FAN));

		game.reStartGame();
		// On level 3, after a slide, a distance of 21 sends no Miracle.
		game.setState(3);
		tap(200, 200);
		game.increaseDistance(21);
		settle();
		assertEquals(0, logged("OpenFeint", "achievement " + Constant.MIRACLE));
	}

	@Test
	public void eachLevelKeepsItsOwnAchievementSlots() {
		tap(400, 230);
		// A level-1 run of 503, then a level-2 run of 501: the level-2 run sends its own M_
		// achievements and stores slot 19.
		endRunAt(503);
		game.reStartGame();
		game.setState(2);
		endRunAt(501);
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.M_FRESH_RUNNER));
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.M_JUNIOR_RUNNER));
		assertEquals(1, new MyDataBase(game).GetAchievementStatus(19));

		// Slot 15 is stored beforehand; a level-3 run of 10 still reports Huge Success progress
		// and leaves slot 6 at 1.
		new MyDataBase(game).SetAchievement(15);
		game.reStartGame();
		game.setState(3);
		endRunAt(10);
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.HUGE_SUCCESS + " at 2.5%"));
		assertEquals(1, new MyDataBase(game).GetLevelScore(6));
	}

	@Test
	public void ratePromptFromTheTenthLaunchUntilRatedAndItsBoxesLeaveWithIt() {
		// Launch count 8, so the two relaunches are launches 9 and 10; the prompt appears only on
		// the second.
		new MyDataBase(game).SetLevelScore(8, 8);
		relaunch();
		assertFalse(field(game, "thereisrate"));
		relaunch();
		assertTrue(field(game, "thereisrate"));
		crash();
		// (610, 270) dismisses the box; after retry the same point is an ordinary right-half tap
		// and jumps.
		tap(610, 270);
		assertFalse(game.getTrack().toString().contains("rateGame.png"));
		tap(560, 230);
		tap(610, 270);
		assertEquals(Track.STATE.JUMP, field(track(), "state"));

		relaunch();
		crash();
		tap(520, 320);
		assertTrue(game.isRated());
		// Rating opens the market once; that intent is taken off the queue so the later null check
		// sees only what follows.
		shadowOf(game).getNextStartedActivity();
		tap(560, 230);
		// Once rated, the rate point opens nothing and simply jumps.
		tap(520, 320);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(Track.STATE.JUMP, field(track(), "state"));
		relaunch();
		// A rated game prompts no more on later launches.
		assertFalse(field(game, "thereisrate"));
	}

	@Test
	public void withNoNetworkNothingIsSubmitted() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, neither the score after the crash nor Good Trick is submitted.
		shadowOf(network).setActiveNetworkInfo(null);
		crash();
		game.reStartGame();
		game.increaseDistance(32);
		settle();
		assertEquals(0, logged("OpenFeint", "submitted"));
		assertEquals(0, logged("OpenFeint", "achievement " + Constant.GOOD_TRICK));
	}
}
