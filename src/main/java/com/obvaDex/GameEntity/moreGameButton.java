/*
 * Centred menu button that calls the game's more-games action when clicked. The button sits at y
 * 310 with its label 70 px right and 10 px lower. showOff moves both below the camera and ShowUp
 * restores 310 and 320.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class moreGameButton extends ClickButton {

	private Sprite sprite;

	public moreGameButton(Game tgame, TextureRegion buttonRegion, TextureRegion label) {
		super(tgame, buttonRegion);

		button.setPosition(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2, 310);
		sprite = new Sprite(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2 + 70, 320, label);
		addEntity(sprite);
	}

	public void clickAction() {
		super.clickAction();
		game.seeMoreGame();
	}

	/**
	 * Moving only y keeps this button in its column between the play and dashboard rows when shown
	 * again.
	 */
	public void showOff() {
		button.setPosition(button.getX(), Constant.CAMERA_HEIGHT);
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT);
	}

	public void ShowUp() {
		button.setPosition(button.getX(), 310);
		sprite.setPosition(sprite.getX(), 320);
	}

}
