// Stand-in for AndEngine's colour background: held, not drawn.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {

	private final float mRed, mGreen, mBlue;

	public ColorBackground(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	@Override
	public String toString() {
		return "background rgb(" + mRed + ", " + mGreen + ", " + mBlue + ")";
	}
}
