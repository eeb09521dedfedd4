/*
 * Button that returns the game to the main menu when clicked. It has no resting position of its
 * own: showUp raises it to CAMERA_HEIGHT - 270 left of centre, and showOff drops it below the
 * screen with its label.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MainMenue extends ClickButton {

	private Sprite sprite;

	public MainMenue(Game tgame, TextureRegion buttonRegion, TextureRegion label) {
		super(tgame, buttonRegion);
		// The label's x is fixed here and never changed again, so after showUp it sits 60 px right
		// of the button's left edge (W/2 - w versus W/2 - w - 60).
		sprite = new Sprite(Constant.CAMERA_WIDTH / 2 - button.getWidth(), button.getY() + 10, label);
		addEntity(sprite);
	}

	public void clickAction() {
		super.clickAction();
		game.setMainMenue();
	}

	public void showUp() {
		button.setPosition(Constant.CAMERA_WIDTH / 2 - button.getWidth() - 60, Constant.CAMERA_HEIGHT - 270);
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT - 260);
	}

	public void showOff() {
		button.setPosition(Constant.CAMERA_WIDTH / 2 - button.getWidth() - 60, Constant.CAMERA_HEIGHT);
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT);
	}

}
