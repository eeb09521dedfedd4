// Stand-in for AndEngine's shape: a positioned, sized, coloured entity that can be a touch area.
// Nothing is drawn.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity {

	private float mX, mY;
	private final float mWidth, mHeight;
	private float mRed = 1, mGreen = 1, mBlue = 1;
	private float mScaleX = 1, mScaleY = 1;
	private float mScaleCenterX, mScaleCenterY;
	private float mRotation;

	protected Shape(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mScaleCenterX = pWidth / 2;
		mScaleCenterY = pHeight / 2;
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

	public float getWidthScaled() {
		return mWidth * mScaleX;
	}

	public float getHeightScaled() {
		return mHeight * mScaleY;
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
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleY(float pScaleY) {
		mScaleY = pScaleY;
	}

	/** The point, from the top-left corner, that scaling keeps in place; the centre at first. */
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	/** Called when a touch falls inside the shape; true consumes the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Ignores scale and rotation, unlike AndEngine, which tests the shape as drawn.
	 */
	public boolean contains(float pX, float pY) {
		return pX >= mX && pX < mX + mWidth && pY >= mY && pY < mY + mHeight;
	}

	/** Describes the shape while any of it is on the 800 x 480 screen, else nothing. */
	@Override
	public String toString() {
		float width = getWidthScaled(), height = getHeightScaled();
		float x = mX + mScaleCenterX * (1 - mScaleX), y = mY + mScaleCenterY * (1 - mScaleY);
		if (x >= 800 || y >= 480 || x + width <= 0 || y + height <= 0) {
			return "";
		}
		return String.format("%s at (%.0f, %.0f) %.0fx%.0f rgb(%.1f, %.1f, %.1f)%s", describe(),
				x, y, width, height, mRed, mGreen, mBlue,
				mRotation == 0 ? "" : String.format(" turned %.0f", mRotation));
	}

	protected abstract String describe();
}
