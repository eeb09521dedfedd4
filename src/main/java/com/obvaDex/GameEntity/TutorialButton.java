/*
 * Centred menu button that opens the tutorial menu when clicked. The button sits at y 360 with its
 * label 80 px right and 10 px lower. showOff drops both below the camera and ShowUp returns them
 * to 360 and 370.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TutorialButton extends ClickButton {
	private Sprite sprite;

	public TutorialButton(Game tgame, TextureRegion buttonRegion, TextureRegion label) {
		super(tgame, buttonRegion);

		button.setPosition(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2, 360);
		sprite = new Sprite(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2 + 80, 370, label);
		addEntity(sprite);
	}

	public void clickAction() {
		super.clickAction();
		game.setTutorialMenue();
	}

	/**
	 * Keeps x, so the centring set in the constructor is preserved between states.
	 */
	public void showOff() {
		button.setPosition(button.getX(), Constant.CAMERA_HEIGHT);
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT);
	}

	public void ShowUp() {
		button.setPosition(button.getX(), 360);
		sprite.setPosition(sprite.getX(), 370);
	}
}
