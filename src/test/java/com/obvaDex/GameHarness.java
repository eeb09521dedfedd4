/*
 * Base for the game's Robolectric tests. Before each test it builds Game with AsyncTask work held
 * in a paused executor, then drains that executor and the main looper until both are empty, so
 * loading has finished when a test begins. Tests then move the game only by advancing 16 ms steps
 * with run, by dispatching touches to the render view, and by reading private fields through
 * reflection. Each press or release advances one step after dispatch, so a tap costs two steps.
 */
package com.obvaDex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import dalvik.system.CloseGuard;

import java.lang.reflect.Field;
import java.time.Duration;

import com.obvaDex.Constant.Constant;
import com.obvaDex.GameEntity.Abstacle;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts Game as Android would, lets its loader and background tasks finish, advances the
 * engine's clock and touches the render surface view (800 x 480, one pixel a camera unit).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {

	protected PausedExecutorService background;
	protected ActivityController<Game> controller;
	protected Game game;
	protected Scene splash;

	@Before
	public void startGame() {
		// The game's and the tests' databases stay open; keep the log to the game's own lines.
		CloseGuard.setEnabled(false);
		// AsyncTasks queue here instead of running at once, so settle decides when they run.
		background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		// Captured before settle, while the engine still shows the scene that loading later
		// replaces.
		splash = game.getEngine().getScene();
		settle();
	}

	/** Ends this activity as Android would and starts the game anew. */
	protected void relaunch() {
		// The old activity goes through pause, stop and destroy before a new one is built, as on a
		// real restart.
		controller.pause().stop().destroy();
		startGame();
	}

	/** Plays level 1 until the first obstacle hits the boy. */
	protected void crash() {
		// Each run(0.1) is seven 16 ms steps, 112 ms, so the loop gives up after about 11.2 s of
		// engine time even if no hit came.
		tap(400, 230);
		for (int i = 0; i < 100 && !(Boolean) field(game, "Hit"); i++) {
			run(0.1);
		}
	}

	/** How many log lines of the tag hold the text. */
	protected static long logged(String tag, String text) {
		// Counts lines rather than testing presence, so a test can require a sound or call exactly
		// once.
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
	}

	/** Runs the waiting background tasks and main-thread messages until none are left. */
	protected void settle() {
		// The looper is idled at least once; a task may post to the main thread and a message may
		// start a new task, so this repeats until runAll finds nothing left.
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (background.runAll() > 0);
	}

	/** Lets the engine run for the given seconds of its clock. */
	protected void run(double seconds) {
		// Steps are whole 16 ms and the loop rounds up: run(1) makes 63 steps, 1008 ms, and
		// run(0.016) makes exactly one.
		for (long ms = 0; ms < seconds * 1000; ms += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			// Settling after each step lets work started by that step's messages finish before the
			// next step.
			settle();
		}
	}

	protected void press(float x, float y) {
		send(MotionEvent.ACTION_DOWN, x, y);
	}

	protected void release(float x, float y) {
		send(MotionEvent.ACTION_UP, x, y);
	}

	/** A press and release at one place, each handed to the game on the engine's next tick. */
	protected void tap(float x, float y) {
		press(x, y);
		release(x, y);
	}

	private void send(int action, float x, float y) {
		View view = game.findViewById(R.id.game_rendersurfaceview);
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant; x and y are view pixels.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// The step after each event is what lets the game handle it before the next event arrives.
		run(0.016);
	}

	/**
	 * Plays as a person would, until the distance reaches the goal or the boy crashes: holds a
	 * jump while a low obstacle comes near, slides while a high one does.
	 */
	protected void playUntil(int goal) {
		Abstacle[] obstacles = field(game.getTrack(), "abstacles");
		// The boy's sprite, not the Boy object, so its X and Y are screen positions.
		Shape boy = field(field(game.getTrack(), "boy"), "boyAnimation");
		boolean holding = false;
		// The tick limit of 30 per distance unit stops a stalled run: goal 60 allows 1800 steps,
		// about 29 s.
		for (int tick = 0; tick < goal * 30 && (int) field(game, "distance") < goal
				&& !(Boolean) field(game, "Hit"); tick++) {
			boolean lowNear = false, highNear = false;
			for (Abstacle obstacle : obstacles) {
				// x is the obstacle's left edge measured from the boy's; from 38 behind to 52
				// ahead counts as near.
				float x = obstacle.getX() - boy.getX();
				if (x > -38 && x < 52) {
					// An end Y above GROUND - 20 marks a high obstacle that needs a slide, and
					// only once it is within 32 ahead; any other near one needs a jump.
					if (obstacle.getAbstacleEndY() < Constant.GROUND - 20) {
						highNear |= x < 32;
					} else {
						lowNear = true;
					}
				}
			}
			// A slide wins over a jump; the left half of the view slides, the right half jumps.
			if (highNear) {
				press(200, 200);
			} else if (lowNear && (!holding || boy.getY() >= Constant.GROUND - Constant.BOY_HEIGHT)) {
				holding = true;
				press(600, 200);
			} else if (holding && !lowNear) {
				holding = false;
				release(600, 200);
			} else {
				// Every branch advances exactly one step, since press and release each run one.
				run(0.016);
			}
		}
	}

	/** Reads a field of the game's own objects, such as Game's distance. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		// Walks up the superclass chain; the first class declaring the name wins, hiding a
		// same-named field further up.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field f = type.getDeclaredField(name);
				f.setAccessible(true);
				// Primitive fields come back boxed; a wrong T surfaces as ClassCastException at
				// the caller's cast.
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// A renamed or missing field fails the test here rather than yielding null.
		throw new AssertionError("no field " + name);
	}
}
