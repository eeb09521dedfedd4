/*
 * Centred menu button that starts the game when clicked, with the button at y 210 and its label
 * 100 px right and 10 px lower. showOff sinks both below the camera and ShowUp restores 210 and
 * 220.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class PlayButton extends ClickButton {
	private Sprite sprite;

	public PlayButton(Game tgame, TextureRegion buttonRegion, TextureRegion label) {
		super(tgame, buttonRegion);
		button.setPosition(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2, 210);
		sprite = new Sprite(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2 + 100, 220, label);
		addEntity(sprite);
	}

	public void clickAction() {
		super.clickAction();
		game.startGame();
	}

	/**
	 * Only y changes, so the horizontal centring from the constructor survives any number of
	 * hide/show cycles.
	 */
	public void showOff() {
		button.setPosition(button.getX(), Constant.CAMERA_HEIGHT);
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT);
	}

	public void ShowUp() {
		button.setPosition(button.getX(), 210);
		sprite.setPosition(sprite.getX(), 220);
	}
}
