/*
 * Tests obstacle placement, obstacle switching and score digits on objects built directly, with no
 * activity or engine. place feeds GameLogic a chain of obstacles, each taken as 20 wide, and
 * records every gap and height; longestLowRun then checks the height rules over that record.
 * Placement is random, so each rule is sampled thousands of times, making a rule that holds only
 * most of the time likely to fail.
 */
package com.obvaDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvaDex.Constant.Constant;
import com.obvaDex.GameEntity.Abstacle;
import com.obvaDex.GameEntity.ScoreEntity;

import java.lang.reflect.Field;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.junit.Test;

/** GameLogic's placement, Abstacle's switches and ScoreEntity's digits. */
public class PlacementRulesTest {

	private static final float LOW = Constant.GROUND - 20;
	private static final float HIGH = Constant.GROUND - 60;

	/** Places count obstacles one after another; returns each one's gap and height. */
	private static float[][] place(int level, int count) {
		GameLogic logic = new GameLogic();
		logic.setLevel(level);
		// Starts as if the obstacle before the first one were low.
		logic.setLastUp(false);
		float[][] placed = new float[count][];
		// The first gap is measured from 20 past the screen's right edge.
		float end = Constant.CAMERA_WIDTH + 20;
		for (int i = 0; i < count; i++) {
			float x = logic.generateNextX(end);
			// generateNextY is always handed LOW, so the recorded height shows whether GameLogic
			// raised it to HIGH.
			placed[i] = new float[] { x - end, logic.generateNextY(LOW) };
			// e.g. x 1050 makes the next gap measured from 1070.
			end = x + 20;
		}
		return placed;
	}

	/** The longest run of low obstacles; checks that a short gap is always followed by a low one. */
	private static int longestLowRun(float[][] placed, float shortGap) {
		int run = 0, longest = 0;
		for (float[] one : placed) {
			assertTrue(one[1] == LOW || one[1] == HIGH);
			// A gap shorter than shortGap must be followed by a low obstacle.
			if (one[0] < shortGap) {
				assertEquals(LOW, one[1], 0);
			}
			// A high obstacle ends the current run of lows.
			run = one[1] == LOW ? run + 1 : 0;
			longest = Math.max(longest, run);
		}
		return longest;
	}

	@Test
	public void levelOneForcesAHighAfterTwoLowsAndALowAfterAShortGap() {
		float[][] placed = place(1, 3000);
		// Over 3000 obstacles, level 1 places two lows in a row but never three; gaps stay between
		// 30 and 250 and some are under 120.
		assertEquals(2, longestLowRun(placed, 120));
		boolean shortGapSeen = false;
		for (float[] one : placed) {
			assertTrue(one[0] >= 30 && one[0] <= 250);
			shortGapSeen |= one[0] < 120;
		}
		assertTrue(shortGapSeen);
	}

	@Test
	public void levelTwoPlacesAnyHeightAtGapsFrom70To269() {
		for (float[] one : place(2, 3000)) {
			assertTrue(one[0] >= 70 && one[0] < 270);
			assertTrue(one[1] == LOW || one[1] == HIGH);
		}
	}

	@Test
	public void levelThreeAllowsFourLowsInARow() {
		int longest = longestLowRun(place(3, 5000), 90);
		// Level 3 allows up to four lows in a row, and 5000 samples must show at least three.
		assertTrue(longest >= 3 && longest <= 4);
	}

	/**
	 * At speed -100 each 0.01 s step moves 1 unit, so from 800 the obstacle stops exactly at the
	 * integer target; a zero speed would never end the loop.
	 */
	private static Abstacle movedTo(Abstacle obstacle, float x) {
		while (obstacle.getX() > x) {
			obstacle.move(0.01f);
		}
		return obstacle;
	}

	@Test
	public void aChangingObstacleSwitchesOnceOrTwice() {
		Abstacle once = new Abstacle(800, LOW, new RectangleVertexBuffer(35048));
		once.setSpeed(-100);
		// The change point is 500: at 501 it is still low and drawn red, and past 500 it is high;
		// with setChangeTwice(0) it stays high.
		once.makeItChange(500);
		once.setChangeTwice(0);
		assertEquals(LOW, movedTo(once, 501).getAbstacleEndY(), 0);
		assertTrue(once.getEntity().toString().contains("rgb(1.0, 0.2, 0.2)"));
		assertEquals(HIGH, movedTo(once, 499).getAbstacleEndY(), 0);
		assertEquals(HIGH, movedTo(once, 0).getAbstacleEndY(), 0);

		Abstacle twice = new Abstacle(800, LOW, new RectangleVertexBuffer(35048));
		twice.setSpeed(-100);
		twice.makeItChange(500);
		// With 2 it rises past 500, is still high at 401, and is low again by 339.
		twice.setChangeTwice(2);
		assertEquals(HIGH, movedTo(twice, 499).getAbstacleEndY(), 0);
		assertEquals(HIGH, movedTo(twice, 401).getAbstacleEndY(), 0);
		assertEquals(LOW, movedTo(twice, 339).getAbstacleEndY(), 0);
		assertEquals(LOW, movedTo(twice, 0).getAbstacleEndY(), 0);

		Abstacle cleared = new Abstacle(800, LOW, new RectangleVertexBuffer(35048));
		cleared.setSpeed(-100);
		cleared.makeItChange(500);
		// Turning black cancels the pending change: it stays low all the way, and at -20 counts as
		// off screen.
		cleared.changeColorBlack();
		assertEquals(LOW, movedTo(cleared, 0).getAbstacleEndY(), 0);
		assertTrue(movedTo(cleared, -20).isOutOfScreen());
	}

	private static int[] tiles(ScoreEntity score) throws Exception {
		// The score field holds six digit sprites, the most significant first.
		Field digits = ScoreEntity.class.getDeclaredField("score");
		digits.setAccessible(true);
		int[] tiles = new int[6];
		for (int i = 0; i < 6; i++) {
			tiles[i] = ((TiledSprite[]) digits.get(score))[i].getCurrentTileIndex();
		}
		return tiles;
	}

	@Test
	public void scoreDigitsAndLeadingZeros() throws Exception {
		ScoreEntity score = new ScoreEntity(new TiledTextureRegion("digit.png", 15, 20, 10), 0, 0);
		// 305 fills all six digits with leading zeros.
		score.setNumber(305);
		assertArrayEquals(new int[] { 0, 0, 0, 3, 0, 5 }, tiles(score));
		// showScore draws only from the first non-zero digit, 15 apart to match the tile width:
		// 400, 415, 430.
		score.showScore(400, 130);
		assertEquals("digit.png tile 3 at (400, 130) 15x20 rgb(1.0, 1.0, 1.0)\n"
				+ "digit.png tile 0 at (415, 130) 15x20 rgb(1.0, 1.0, 1.0)\n"
				+ "digit.png tile 5 at (430, 130) 15x20 rgb(1.0, 1.0, 1.0)", score.toString());
		score.setNumber(0);
		score.showScore(400, 130);
		// A score of 0 draws nothing at all.
		assertEquals("", score.toString());
		score.resetScore(80, 100);
		// resetScore shows all six digits again.
		assertEquals(6, score.toString().split("\n").length);
	}
}
