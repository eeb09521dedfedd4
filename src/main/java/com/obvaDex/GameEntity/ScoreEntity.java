/*
 * Six-digit score readout made of tiled digit sprites laid 15 px apart. setNumber writes the
 * digits, and showScore then hides leading zeros and packs the rest to the left. resetScore lays
 * all six slots back out in a row.
 */
package com.obvaDex.GameEntity;

import org.anddev.andengine.entity.layer.DynamicCapacityLayer;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ScoreEntity extends DynamicCapacityLayer {
	float px, py;
	private TiledSprite[] score;

	public ScoreEntity(TiledTextureRegion digitRegion, float tpx, float tpy) {
		super(7);
		px = tpx;
		py = tpy;
		score = new TiledSprite[6];

		for (int i = 0; i < score.length; i++) {
			// Each sprite gets its own copy of the region, so setting one digit's tile does not
			// change the others.
			score[i] = new TiledSprite(px + i * 15, py, digitRegion.clone());
			score[i].setCurrentTileIndex(0);
			addEntity(score[i]);
		}
	}

	/**
	 * Fills from the rightmost slot and zero-pads: 305 gives 0,0,0,3,0,5. Zero or a negative
	 * number gives all zeros. Values must stay below 1,000,000 because there are only six slots.
	 */
	public void setNumber(int number) {
		int lastDigit = score.length - 1;

		while (number > 0) {
			final int digit = number % 10;
			score[lastDigit].setCurrentTileIndex(digit);
			lastDigit--;
			number /= 10;
		}
		while (lastDigit >= 0) {
			score[lastDigit].setCurrentTileIndex(0);
			lastDigit--;
		}
	}

	/**
	 * Leading zero tiles move to y -30, above view. For 305 the slots show 3, 0 and 5 at px, px+15
	 * and px+30; for 0 every slot is hidden.
	 */
	public void showScore(float px, float py) {
		int j = 0;
		boolean theFirstNoneZero = false;
		for (int i = 0; i < score.length; i++) {
			if (score[i].getCurrentTileIndex() == 0 && !theFirstNoneZero) {
				score[i].setPosition(score[i].getX(), -30);
			} else {
				theFirstNoneZero = true;
				score[i].setPosition(j * 15 + px, py);
				j++;
			}
		}
	}

	public void resetScore(float px, float py) {
		for (int i = 0; i < score.length; i++) {
			score[i].setPosition(i * 15 + px, py);
		}
	}
}
