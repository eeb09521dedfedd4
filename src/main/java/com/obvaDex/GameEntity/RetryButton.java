/*
 * Button that restarts the game when clicked. It appears right of centre at the bottom, with its
 * label 70 px right of its left edge.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class RetryButton extends ClickButton {

	private Sprite sprite;

	public RetryButton(Game tgame, TextureRegion buttonRegion, TextureRegion label) {
		super(tgame, buttonRegion);
		// Uses the button's y from the superclass constructor; the label's x never changes
		// afterwards.
		sprite = new Sprite(Constant.CAMERA_WIDTH / 2 + 130, button.getY() + 10, label);
		addEntity(sprite);
	}

	public void clickAction() {
		super.clickAction();
		game.reStartGame();
	}

	public void showFromBottom() {
		// The button lands at W/2 + 60, y H-270, and the label 10 px below it at H-260.
		button.setPosition(Constant.CAMERA_WIDTH / 2 + 60, Constant.CAMERA_HEIGHT - 270);
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT - 260);
	}

	public void DisappearFromBottom() {
		// Same x as when shown, so only the vertical slide differs between the two states.
		button.setPosition(Constant.CAMERA_WIDTH / 2 + 60, Constant.CAMERA_HEIGHT);
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT);
	}

}
