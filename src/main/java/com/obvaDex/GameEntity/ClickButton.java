/*
 * A base button: a sprite that calls clickAction on touch-down and consumes every touch.
 * Subclasses override clickAction and call super to keep the click sound. getTouchArea hands the
 * sprite out for scene touch registration.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.layer.DynamicCapacityLayer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ClickButton extends DynamicCapacityLayer {
	public Game game;
	public Sprite button;

	public ClickButton(Game tgame, TextureRegion buttonRegion) {
		super();
		game = tgame;
		// x is 800 / 2 + 40 = 440, and y is 480, the bottom edge, so the button starts just off
		// screen until a subclass moves it.
		button = new Sprite(Constant.CAMERA_WIDTH / 2 + 40,
				Constant.CAMERA_HEIGHT, buttonRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					clickAction();
				}
				return true;
			}
		};
		addEntity(button);
	}

	public void clickAction() {
		game.playClickSound();
	}

	public Sprite getTouchArea() {
		return button;
	}

}
