// Stand-in for AndEngine's auto parallax background: held, not drawn.
package org.anddev.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {

	private final float mParallaxChangePerSecond;

	public AutoParallaxBackground(float pRed, float pGreen, float pBlue,
			float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		// Stored only; the layers never scroll.
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
