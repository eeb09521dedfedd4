/*
 * A tutorial back button with a text label beside it. A click plays the click sound through
 * ClickButton, then calls game.tutorialBack. showUp lifts the button and label 120 and 110 px
 * above the bottom edge, and showOff drops both back to the bottom edge at 480.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Back extends ClickButton {
	private Sprite sprite;

	public Back(Game tgame, TextureRegion buttonRegion, TextureRegion label) {
		super(tgame, buttonRegion);
		// The label sits 90 px right of the centred button and takes the button's starting y,
		// which ClickButton sets to the bottom edge, so both begin hidden.
		sprite = new Sprite(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2
				+ 90, button.getY(), label);
		addEntity(sprite);
	}

	@Override
	public void clickAction() {
		super.clickAction();
		game.tutorialBack();
	}

	public void showUp() {
		button.setPosition(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2,
				Constant.CAMERA_HEIGHT - 120);
		// The label is placed 10 px below the button's top so it sits inside the button.
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT - 110);
	}

	public void showOff() {
		button.setPosition(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2,
				Constant.CAMERA_HEIGHT);
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT);
	}

}
