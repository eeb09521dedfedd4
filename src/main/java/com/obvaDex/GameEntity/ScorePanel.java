/*
 * Score icon centred horizontally. It waits just above the top edge, slides to y 80 on showUp and
 * goes back above on showOff.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;

import org.anddev.andengine.entity.layer.DynamicCapacityLayer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ScorePanel extends DynamicCapacityLayer {

	private Sprite scoreIcon;

	public ScorePanel(TextureRegion score) {
		// A y of -height puts the sprite's bottom edge on the top border, fully out of view.
		scoreIcon = new Sprite(Constant.CAMERA_WIDTH / 2 - score.getWidth() / 2, -score.getHeight(), score);
		addEntity(scoreIcon);
	}

	public void showUp() {
		scoreIcon.setPosition(scoreIcon.getX(), 80f);
	}
	public void showOff(){
		scoreIcon.setPosition(scoreIcon.getX(), -scoreIcon.getHeight());
	}
}
