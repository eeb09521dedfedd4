/*
 * Generates where the next obstacle goes from the end of the previous one, with gaps and heights
 * that depend on the level. Callers must call generateNextX and then generateNextY for each
 * obstacle: X may force the next obstacle high or low through the mustPlace flags, and Y consumes
 * those flags and updates lastUp and the count of low obstacles in a row that the following X
 * reads. Level 2 ignores that state and picks both values at random.
 */
package com.obvaDex;

import com.obvaDex.Constant.Constant;

public class GameLogic {

	private boolean lastUp;
	private boolean mustPlaceDown = false;
	private boolean mustPlaceUp = false;
	private int continuedDown = 0;
	private int level = 1;

	public GameLogic() {
		super();
	}

	/**
	 * Level 1 example with nothing forced and lastUp false: ratioX 0.5 gives a gap of 120 + 90 =
	 * 210, while ratioX 0.8 is above 0.7, so the next obstacle starts only 30 + 24 = 54 past endX
	 * and is marked to be placed low.
	 */
	public float generateNextX(float endX) {
		float nextX;
		if (level == 2) {
			nextX = endX + 70 + (int) (Math.random() * 200);
		} else if (level == 1) {
			float ratioX = (float) Math.random();
			// After two low obstacles in a row, the next one is forced high with a gap of 120 to
			// 220.
			if (continuedDown >= 2) {
				mustPlaceDown = false;
				mustPlaceUp = true;
				nextX = endX + 120 + 100 * ratioX;
			} else if (lastUp) {
				nextX = endX + 120 + 130 * ratioX;
			} else {
				if (ratioX <= 0.7) {
					nextX = endX + 120 + 180 * ratioX;
				} else {
					mustPlaceDown = true;
					mustPlaceUp = false;
					nextX = endX + 30 + 30 * ratioX;
				}
			}
		} else {
			float ratioX = (float) Math.random();
			// Levels other than 1 and 2 allow four low obstacles in a row before forcing a high
			// one, and use slightly different gaps.
			if (continuedDown >= 4) {
				mustPlaceDown = false;
				mustPlaceUp = true;
				nextX = endX + 120 + 100 * ratioX;
			} else if (lastUp) {
				nextX = endX + 90 + 130 * ratioX;
			} else {
				if (ratioX <= 0.7) {
					nextX = endX + 100 + 180 * ratioX;
				} else {
					mustPlaceDown = true;
					mustPlaceUp = false;
					nextX = endX + 40 + 30 * ratioX;
				}
			}
		}

		return nextX;
	}



	public float generateNextY(float endY) {
		float nextY;


		if (level == 2) {

			int rand = (int) (Math.random() * 2);
			// Heights are always GROUND - 20 for a low obstacle or GROUND - 60 for a high one.
			nextY = Constant.GROUND - 20 - rand * 40;
		} else if (level == 1) {
			if (mustPlaceUp) {
				mustPlaceUp = false;
				continuedDown = 0;
				lastUp = true;
				nextY = Constant.GROUND - 60;

			} else {
				if (mustPlaceDown) {
					mustPlaceDown = false;
					continuedDown++;
					lastUp = false;
					nextY = Constant.GROUND - 20;
				} else if (lastUp) {
					lastUp = false;
					continuedDown++;
					nextY = Constant.GROUND - 20;
				} else {
					int randY = (int) (Math.random() * 2);

					if (randY == 0) { // on the same side
						lastUp = false;
						continuedDown++;
					} else { // go up
						lastUp = true;
						continuedDown = 0;
					}
					nextY = Constant.GROUND - 20 - randY * 40;

				}
			}
		} else {

			if (mustPlaceUp) {
				mustPlaceUp = false;
				continuedDown = 0;
				lastUp = true;
				nextY = Constant.GROUND - 60;

			} else {
				if (mustPlaceDown) {
					mustPlaceDown = false;
					continuedDown++;
					lastUp = false;
					nextY = Constant.GROUND - 20;
				} else if (lastUp) {
					lastUp = false;
					continuedDown++;
					nextY = Constant.GROUND - 20;
				} else {
					int randY = (int) (Math.random() * 2);

					if (randY == 0) { // on the same side
						lastUp = false;
						continuedDown++;
					} else { // go up
						lastUp = true;
						continuedDown = 0;
					}
					nextY = Constant.GROUND - 20 - randY * 40;

				}
			}
		}

		return nextY;

	}
	
	public void setLevel(int tlevel) {
		level = tlevel;
	}

	public void setLastUp(boolean up) {
		lastUp = up;
	}
	
}
