/*
 * Menu button that calls the game's dashboard action when clicked. The constructor centres the
 * inherited button horizontally at y 260 and puts its label 70 px right of the button's left edge
 * and 10 px lower. showOff and ShowUp switch both between that row and off-screen.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DashBoard extends ClickButton {
	private Sprite sprite;

	public DashBoard(Game tgame, TextureRegion buttonRegion, TextureRegion label) {
		super(tgame, buttonRegion);
		button.setPosition(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2f, 260);
		sprite = new Sprite(Constant.CAMERA_WIDTH / 2 - button.getWidth() / 2f + 70, 270, label);
		addEntity(sprite);
	}

	public void showOff() {
		// A y of CAMERA_HEIGHT puts the top edge on the bottom border, so the pair leaves view
		// while x is kept.
		button.setPosition(button.getX(), Constant.CAMERA_HEIGHT);
		sprite.setPosition(sprite.getX(), Constant.CAMERA_HEIGHT);
	}

	public void ShowUp() {
		button.setPosition(button.getX(), 260);
		sprite.setPosition(sprite.getX(), 270);
	}

	public void clickAction() {
		super.clickAction();
		game.openDashBoard();
	}

}
