// Stand-in for AndEngine's parallax background: its layers are held, not drawn.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.shape.Shape;

public class ParallaxBackground extends ColorBackground {

	public static class ParallaxEntity {
		/**
		 * The factor is stored but never read in this stub; AndEngine shifts each layer by the
		 * background's parallax value times this factor.
		 */
		final float mParallaxFactor;
		final Shape mShape;

		public ParallaxEntity(float pParallaxFactor, Shape pShape) {
			mParallaxFactor = pParallaxFactor;
			mShape = pShape;
		}
	}

	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void addParallaxEntity(ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(super.toString());
		for (ParallaxEntity entity : mParallaxEntities) {
			text.append(", ").append(entity.mShape);
		}
		return text.toString();
	}
}
