/*
 * Models one obstacle: a black 20x20 rectangle that Abstacle.move slides left by speed times
 * elapsed seconds. Generators can widen or heighten it to 30 px. makeItChange tints it red and
 * arms a height switch at a given x. setChangeTwice can arm a second switch 100 to 160 px further
 * left. changeColorBlack clears both switches, so a reused obstacle starts plain.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class Abstacle {

	private float positionX;
	private float positionY;
	private float speed;
	private Shape abstacle;
	private boolean hasChanged = false;
	private boolean couldChange = false;
	private float changePosition;
	private int nextAb;
	private boolean changeTwice = false;
	/**
	 * -100 is only a resting value. The second switch also needs changeTwice, which
	 * changeColorBlack clears together with it.
	 */
	private float twiceChangePosition = -100;
	/**
	 * The Rectangle is built at 20x20 in the constructor. The generators scale it from its top-left
	 * corner to these sizes.
	 */
	private float shapeWidth = 20;
	private float shapeHeight = 20;

	public Abstacle(float px, float py, RectangleVertexBuffer sharedVertexBuffer) {
		positionX = px;
		positionY = py;
		// Every obstacle starts at the fast speed until setSpeed changes it.
		speed = Constant.ABSTACLE_FAST_SPEED;
		abstacle = new Rectangle(px, py, shapeWidth, shapeHeight,
				sharedVertexBuffer);
		abstacle.setColor(0, 0, 0);
		nextAb = -1;
	}

	public void generateWidth() {
		shapeWidth = 30;
		abstacle.setScaleCenter(0, 0);
		// Scaling 20 px to 30 px gives a factor of 1.5 from the top-left corner, so the left edge
		// stays put and getAbstacleEndX adds the new 30.
		abstacle.setScaleX(shapeWidth / abstacle.getWidth());
	}

	public void generateHeight() {
		shapeHeight = 30;
		abstacle.setScaleCenter(0, 0);
		abstacle.setScaleY(shapeHeight / abstacle.getHeight());
	}

	public void setPosition(float px, float py) {
		positionX = px;
		positionY = py;
		abstacle.setPosition(positionX, positionY);
	}

	public void move(float pSeconds) {
		float distance = speed * pSeconds;
		positionX += distance;
		// The first switch fires once, as x crosses changePosition. The second threshold is then
		// drawn 100 to 160 px further left: crossing at x 400 puts it between 240 and 300.
		if (couldChange && !hasChanged && positionX <= changePosition) {
			changeToanotherPosition();
			hasChanged = true;
			twiceChangePosition = positionX - (100 + (float) (Math.random() * 60));
		}
		if (couldChange && changeTwice && positionX <= twiceChangePosition) {
			changeToanotherPosition();
			changeTwice = false;
		}
		// changeToanotherPosition only edits positionY, so a switch reaches the shape through this
		// call.
		abstacle.setPosition(positionX, positionY);
	}

	public float getAbstacleEndX() {
		return positionX + shapeWidth;
	}

	public float getAbstacleEndY() {
		return positionY;
	}

	public Shape getEntity() {
		return abstacle;
	}

	/**
	 * The obstacle counts as gone only when its right edge reaches x 0, not its left edge.
	 */
	public boolean isOutOfScreen() {
		return getAbstacleEndX() <= 0;
	}

	public void setSpeed(float tspeed) {
		speed = tspeed;
	}

	public void setNextAb(int nextAb) {
		this.nextAb = nextAb;
	}

	public int getNextAb() {
		return nextAb;
	}

	public void makeItChange(float tchangePosition) {
		abstacle.setColor(1, 0.2f, 0.2f);
		couldChange = true;
		changePosition = tchangePosition;
		hasChanged = false;
	}

	public float getX() {
		return positionX;
	}

	public void changeToanotherPosition() {
		// Toggles between two heights relative to GROUND 320. A y below 300 moves to 300, and a y
		// of 300 or more moves to 260, so repeated calls alternate 300 and 260.
		if (positionY < Constant.GROUND - 20)
			positionY = Constant.GROUND - 20;
		else
			positionY = Constant.GROUND - 60;
	}

	public void changeColorBlack() {
		abstacle.setColor(0, 0, 0);
		couldChange = false;
		hasChanged = false;
		changeTwice = false;
		twiceChangePosition = -100;
	}

	public void setChangeTwice(float changeTwice) {
		// The odds are 80% of the argument: 0.5 arms the second switch 40% of the time, and values
		// of 1.25 or more always arm it.
		if (Math.random() < changeTwice * 0.8) {
			this.changeTwice = true;
		} else {
			this.changeTwice = false;
		}
	}

}
