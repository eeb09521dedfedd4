// Stand-in for AndEngine's camera: the part of the game world that the screen shows.
package org.anddev.andengine.engine.camera;

public class Camera {

	private final float mWidth;
	private final float mHeight;

	/**
	 * Ignores pX and pY, unlike AndEngine.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
