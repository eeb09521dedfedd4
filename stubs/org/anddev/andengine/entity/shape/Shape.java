// Stand-in for AndEngine's shape: a positioned, sized, coloured entity that can be a touch area.
// Nothing is drawn.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity {

	private float mX, mY;
	private final float mWidth, mHeight;
	private float mRed = 1, mGreen = 1, mBlue = 1;
	private float mScale = 1;
	private float mRotation;

	protected Shape(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	/** Called when a touch falls inside the shape; true consumes the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	public boolean contains(float pX, float pY) {
		return pX >= mX && pX < mX + mWidth && pY >= mY && pY < mY + mHeight;
	}

	/** Describes the shape while any of it is on the 800 x 480 screen, else nothing. */
	@Override
	public String toString() {
		float width = mWidth * mScale, height = mHeight * mScale;
		if (mX >= 800 || mY >= 480 || mX + width <= 0 || mY + height <= 0) {
			return "";
		}
		return String.format("%s at (%.0f, %.0f) %.0fx%.0f rgb(%.1f, %.1f, %.1f)%s", describe(),
				mX, mY, width, height, mRed, mGreen, mBlue,
				mRotation == 0 ? "" : String.format(" turned %.0f", mRotation));
	}

	protected abstract String describe();
}
