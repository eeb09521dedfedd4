/*
 * Each test starts from the settled game GameHarness leaves and plays it only through taps at
 * fixed screen points, then checks the result through private fields, scene text, log lines, the
 * database, started intents and view visibility. Points used: Play at (400, 230), difficulty tiles
 * on row 110, tutorial (400, 380), dashboard (400, 280), more games (400, 330), sound (710, 30),
 * pause (30, 30), right half to jump and left half to slide, and on the dead menu retry (560, 230)
 * and main menu (240, 230). No test depends on another's state.
 */
package com.obvaDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;
import com.obvaDex.Constant.Constant;
import com.obvaDex.Constant.MyDataBase;
import com.obvaDex.GameEntity.Abstacle;
import com.obvaDex.GameEntity.Boy;
import com.obvaDex.GameEntity.ClickButton;
import com.openfeint.api.OpenFeint;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing a player does, played through the game's screen. */
public class GameJobsTest extends GameHarness {

	/**
	 * The boy's Y when standing on the ground; a smaller Y is higher, as the jump test checks.
	 */
	private static final float GROUND_Y = Constant.GROUND - Constant.BOY_HEIGHT;

	/**
	 * The button's touch area Y shows where the game has moved it; CAMERA_HEIGHT is just below the
	 * screen.
	 */
	private float buttonY(String name) {
		return ((ClickButton) field(game, name)).getTouchArea().getY();
	}

	private Boy boy() {
		return field(game.getTrack(), "boy");
	}

	private int distance() {
		return field(game, "distance");
	}

	private boolean adShown() {
		return game.findViewById(R.id.game_ad).getVisibility() == View.VISIBLE;
	}

	@Test
	public void startReplacesTheSplashWithTheMainMenu() {
		// splash was captured before loading finished, so it still names the splash image.
		assertTrue(splash.toString().contains("gfx/streetboy.png"));
		String shown = game.getEngine().getScene().toString();
		// The scene's text must name every menu image and the Track once loading is done.
		for (String part : new String[] { "play.png", "db.png", "mg.png", "tut.png", "easy.png",
				"normal.png", "hard.png", "pause.png", "laba.png", "Track" }) {
			assertTrue(part, shown.contains(part));
		}
		assertFalse(shown.contains("streetboy"));
		// Level-score slot 8 serves as a launch count: one start leaves 1.
		assertEquals(1, new MyDataBase(game).GetLevelScore(8));
		assertNotNull(OpenFeint.getCurrentUser());
		assertTrue(adShown());
	}

	@Test
	public void aTileChoosesTheRunner() {
		// The third tile on the difficulty row selects level 3 with the fast speed and lights only
		// that tile, tile index 1.
		tap(525, 110);
		assertEquals(3, (int) field(game, "currentLevel"));
		assertEquals(Constant.ABSTACLE_FAST_SPEED, (float) field(game, "speed"), 0);
		Object chooser = field(game, "chooseUI");
		assertEquals(0, ((TiledSprite) field(chooser, "easy")).getCurrentTileIndex());
		assertEquals(0, ((TiledSprite) field(chooser, "normal")).getCurrentTileIndex());
		assertEquals(1, ((TiledSprite) field(chooser, "hard")).getCurrentTileIndex());
		tap(400, 230);
		run(0.2);
		// After Play, the level-3 runner shows frames with index 28 or above.
		assertTrue(((TiledSprite) field(boy(), "boyAnimation")).getCurrentTileIndex() >= 28);
	}

	@Test
	public void playRunsTheBoyAndScrollsObstacles() {
		tap(400, 230);
		// Play moves its button off the bottom of the screen.
		assertEquals(Constant.CAMERA_HEIGHT, buttonY("play"), 0);
		run(1);
		int early = distance();
		TiledSprite runner = field(boy(), "boyAnimation");
		int tile = runner.getCurrentTileIndex();
		run(1);
		assertTrue(distance() > early);
		// Within one more second the distance must grow and the running animation must have
		// changed frame.
		assertNotEquals(tile, runner.getCurrentTileIndex());
		assertEquals(GROUND_Y, boy().getBoyY(), 0.5);
		// Playing to 60 passes enough obstacles that the ring has recycled one, moving
		// firstAbstacle off 0, and a distance threshold has raised the ratio of changing obstacles
		// above 0.
		playUntil(60);
		assertNotEquals(0, (int) field(game.getTrack(), "firstAbstacle"));
		assertTrue((float) field(game.getTrack(), "changeAbstacleRatio") > 0);
	}

	@Test
	public void rightJumpsLeftSlides() {
		// Sound is off at start; turning it on is what makes the jump sound appear in the log.
		tap(710, 30);
		tap(400, 230);
		tap(600, 200);
		run(0.1);
		assertTrue(boy().getBoyY() < GROUND_Y - 20);
		assertEquals(1, logged("Sound", "jump.wav"));
		// Measures what is left of the tapped jump, already 0.1 s plus two steps old, while the
		// next measures a held jump from its press; the held one must stay up over 0.3 s longer.
		double tapped = airTime();
		press(600, 200);
		double held = airTime();
		assertTrue(held + " vs " + tapped, held > tapped + 0.3);
		tap(200, 200);
		assertEquals(Track.STATE.SLIDE, field(game.getTrack(), "state"));
		// run(0.3) is 19 steps, 304 ms, by which time the slide must have ended.
		run(0.3);
		assertEquals(Track.STATE.RUN, field(game.getTrack(), "state"));
	}

	/**
	 * Counts 16 ms steps until the boy is within half a unit of the ground, stopping at 3 s so a
	 * boy who never lands cannot hang the test; it always counts at least one step.
	 */
	private double airTime() {
		double seconds = 0;
		do {
			run(0.016);
			seconds += 0.016;
		} while (boy().getBoyY() < GROUND_Y - 0.5 && seconds < 3);
		return seconds;
	}

	@Test
	public void aCrashEndsTheRunWithTheDeadMenu() {
		// Sound on, so the hit sound is logged.
		tap(710, 30);
		crash();
		run(1);
		assertEquals(1, logged("Sound", "hit.wav"));
		Shape runner = field(boy(), "boyAnimation");
		// After the hit the boy tumbles: rotated, and his sprite has fallen below the ground line.
		assertNotEquals(0, runner.getRotation(), 0);
		assertTrue(runner.getY() > Constant.GROUND);
		// Retry and main menu both rise to 270 above the bottom edge, and the score icon to y 80.
		assertEquals(Constant.CAMERA_HEIGHT - 270, buttonY("retry"), 0);
		assertEquals(Constant.CAMERA_HEIGHT - 270, buttonY("mainMenue"), 0);
		assertEquals(80, ((Shape) field(field(game, "scorePanel"), "scoreIcon")).getY(), 0);
		assertTrue(distance() > 0);
		// With no tile tapped the run is on level 1, and as the first run its distance is saved as
		// that level's best.
		assertEquals(distance(), new MyDataBase(game).GetLevelScore(1));
		assertTrue(adShown());
	}

	@Test
	public void retryStartsANewRunOnTheSameLevel() {
		// The middle tile selects level 2, which retry must keep.
		tap(400, 110);
		crash();
		tap(560, 230);
		// The tap's two steps have run, yet distance is still 0.
		assertEquals(0, distance());
		run(1);
		assertTrue(distance() > 0);
		assertFalse((Boolean) field(game, "Hit"));
		assertEquals(2, (int) field(game, "currentLevel"));
		assertEquals(GROUND_Y, boy().getBoyY(), 0.5);
		// The angle the body gained from the tumble is reset too.
		assertEquals(0, ((Body) field(boy(), "boyBody")).getAngle(), 0);
	}

	@Test
	public void pauseStopsEverythingUntilTouchedAgain() {
		tap(400, 230);
		run(1);
		// Pause sits in the top-left corner; a second tap on it resumes.
		tap(30, 30);
		int distance = distance();
		float obstacleX = ((Abstacle[]) field(game.getTrack(), "abstacles"))[0].getX();
		run(1);
		assertEquals(distance, distance());
		// A paused second moves neither the distance nor the first obstacle.
		assertEquals(obstacleX, ((Abstacle[]) field(game.getTrack(), "abstacles"))[0].getX(), 0);
		// While paused, retry sits in its dead-menu place; after resuming it is below the screen
		// again.
		assertEquals(Constant.CAMERA_HEIGHT - 270, buttonY("retry"), 0);
		tap(30, 30);
		run(0.5);
		assertTrue(distance() > distance);
		assertEquals(Constant.CAMERA_HEIGHT, buttonY("retry"), 0);
	}

	@Test
	public void mainMenuParksTheTrack() {
		crash();
		tap(240, 230);
		// Every obstacle is parked at the right edge, x = CAMERA_WIDTH.
		for (Abstacle obstacle : (Abstacle[]) field(game.getTrack(), "abstacles")) {
			assertEquals(Constant.CAMERA_WIDTH, obstacle.getX(), 0);
		}
		assertEquals(210, buttonY("play"), 0);
		// Play returns to y 210 and scoreZi is moved off the left edge.
		assertEquals(-100, ((Shape) field(game, "scoreZi")).getX(), 0);
	}

	@Test
	public void tutorialShowsHintsAndBackRestores() {
		// The same button toggles the tutorial: first it shows the left-area hint at y 84 and
		// moves play, pause and laba off screen, then it puts them back and the hint goes to -300.
		tap(400, 380);
		Shape hint = field(field(game, "tutorialPanel"), "leftArea");
		assertEquals(84, hint.getY(), 0);
		assertEquals(Constant.CAMERA_HEIGHT, buttonY("play"), 0);
		assertEquals(-100, ((Shape) field(game, "pauseButton")).getX(), 0);
		assertEquals(-200, ((Shape) field(game, "laba")).getY(), 0);
		tap(400, 380);
		assertEquals(-300, hint.getY(), 0);
		assertEquals(210, buttonY("play"), 0);
		assertEquals(0, ((Shape) field(game, "pauseButton")).getX(), 0);
		assertEquals(0, ((Shape) field(game, "laba")).getY(), 0);
	}

	@Test
	public void soundButtonTurnsMusicAndSoundsOnAndOff() {
		Music music = field(game, "music");
		TiledSprite laba = field(game, "laba");
		tap(710, 30);
		// Music plays only while sound is on; laba's tile 0 means on and 1 means off.
		assertTrue(music.isPlaying());
		assertEquals(0, laba.getCurrentTileIndex());
		tap(525, 110);
		assertEquals(1, logged("Sound", "smx_click.wav"));
		tap(710, 30);
		assertFalse(music.isPlaying());
		assertEquals(1, laba.getCurrentTileIndex());
		tap(525, 110);
		// Still one click in total: the second tile tap came with sound off.
		assertEquals(1, logged("Sound", "smx_click.wav"));
	}

	@Test
	public void dashboardButtonOpensTheDashboard() {
		tap(400, 280);
		// The dashboard button leaves its mark only in the OpenFeint log.
		assertEquals(1, logged("OpenFeint", "dashboard opened"));
	}

	@Test
	public void moreGamesButtonSearchesTheMarket() {
		tap(400, 330);
		// More games starts a view intent at a market search address.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals("market://search?q=pub:EasyFunGame", intent.getDataString());
	}

	@Test
	public void ratePromptFromTheTenthLaunchUntilRated() {
		// Launch count set to 9, so the relaunch is the tenth launch and the rate box shows after
		// the crash.
		new MyDataBase(game).SetLevelScore(8, 9);
		relaunch();
		crash();
		assertTrue(game.getTrack().toString().contains("rateGame.png"));
		// (520, 320) is the rate button: it opens the app's market page, marks the game rated and
		// removes the box.
		tap(520, 320);
		assertEquals("market://details?id=com.obvaDex",
				shadowOf(game).getNextStartedActivity().getDataString());
		assertTrue(game.isRated());
		assertFalse(game.getTrack().toString().contains("rateGame.png"));
	}

	@Test
	public void aLongFirstRunUnlocksFreshRunnerOnce() {
		tap(400, 230);
		playUntil(101);
		crash();
		settle();
		// The first long run logs the Fresh Runner unlock once and stores 1 in achievement slot 1,
		// and Courage gets partial progress.
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.FRESH_RUNNER + " unlocked"));
		assertEquals(1, new MyDataBase(game).GetAchievementStatus(1));
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.COURAGE + " at 2.5%"));
		tap(560, 230);
		playUntil(101);
		crash();
		settle();
		// A second long run after retry sends nothing more for Fresh Runner, since slot 1 already
		// holds 1.
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.FRESH_RUNNER));
	}

	@Test
	public void aNewBestIsSubmittedAndRanked() {
		// A first run is always a new best: its score is submitted, a rank toast follows and
		// Master gets progress.
		crash();
		settle();
		assertEquals(1, logged("OpenFeint", "score " + distance() + " submitted to leaderboard 916953702"));
		assertEquals("Your global rank is:1", ShadowToast.getTextOfLatestToast());
		assertEquals(1, logged("OpenFeint", "achievement " + Constant.MASTER + " at"));
	}

	@Test
	public void progressSurvivesANewStart() {
		crash();
		settle();
		int best = distance();
		relaunch();
		// After relaunch the best score is read back from storage, the launch count in slot 8 is
		// 2, and slot 4 holds 1 after this single run.
		assertEquals(best, (int) field(game, "bestScore1"));
		assertEquals(2, new MyDataBase(game).GetLevelScore(8));
		assertEquals(1, new MyDataBase(game).GetLevelScore(4));
	}

	@Test
	public void adsShowOnMenusAndHideWhileRunning() {
		tap(400, 230);
		// The ad is hidden while running, shown while paused and hidden again on resume.
		assertFalse(adShown());
		tap(30, 30);
		assertTrue(adShown());
		tap(30, 30);
		assertFalse(adShown());
		run(5);
		// With no input the boy crashes within 5 s, and the dead menu shows the ad.
		assertTrue(adShown());
	}

	@Test
	public void leavingStopsTheEngineAndMusicUntilReturn() {
		tap(710, 30);
		tap(400, 230);
		// An activity pause stops both the music and the engine: a second of steps adds no
		// distance, and resume restarts both.
		controller.pause();
		Music music = field(game, "music");
		assertFalse(music.isPlaying());
		int distance = distance();
		run(1);
		assertEquals(distance, distance());
		controller.resume();
		assertTrue(music.isPlaying());
		run(1);
		assertTrue(distance() > distance);
	}
}
