/*
 * Pair of tutorial pictures at fixed x 60 and 560, enlarged 1.4 and 1.5 times. They wait at y -300
 * above the screen and are moved down by showTutorial or back up by hideTutorial.
 */
package com.obvaDex.GameEntity;

import org.anddev.andengine.entity.layer.DynamicCapacityLayer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Tutorial extends DynamicCapacityLayer {
	private Sprite leftArea, rightArea;

	public Tutorial(TextureRegion left, TextureRegion right) {
		leftArea = new Sprite(60, -300, left);
		leftArea.setScale(1.4f);
		rightArea = new Sprite(560, -300, right);
		rightArea.setScale(1.5f);
		addEntity(leftArea);
		addEntity(rightArea);
	}

	public void showTutorial() {
		// The two sprites use different y values (84 and 60), matching their different scales and
		// images.
		leftArea.setPosition(60, 84);
		rightArea.setPosition(560, 60);
	}

	public void hideTutorial() {
		leftArea.setPosition(60, -300);
		rightArea.setPosition(560, -300);
	}
}
