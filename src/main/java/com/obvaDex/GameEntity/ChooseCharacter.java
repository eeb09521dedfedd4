/*
 * A character picker: three tiled buttons over a background panel, laid out left to right 35 px
 * apart. Tile 1 marks the chosen button and tile 0 the others, with the first button chosen at
 * start. A touch-down on a button resets all highlights, highlights that button, passes 1, 2 or 3
 * to game.setState and plays the click sound. Touches reach the buttons only after registerButton
 * adds them to a scene.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.layer.DynamicCapacityLayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ChooseCharacter extends DynamicCapacityLayer {
	private Sprite background;
	private TiledSprite easy;
	private TiledSprite normal;
	private TiledSprite hard;
	private Game game;

	public ChooseCharacter(Game tgame, TextureRegion back,
			TiledTextureRegion easyRegion, TiledTextureRegion normalRegion,
			TiledTextureRegion hardRegion) {
		super(2);
		game = tgame;
		// The panel is centred horizontally, 50 px from the top.
		background = new Sprite(Constant.CAMERA_WIDTH / 2 - back.getWidth() / 2,
				50, back);
		addEntity(background);
		easy = new TiledSprite(background.getX() + 50, background.getY() + 20,
				easyRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					clickAction(1);
				}
				// Returning true consumes every touch on the button, while only ACTION_DOWN acts.
				return true;
			}
		};
		easy.setCurrentTileIndex(1);
		addEntity(easy);
		normal = new TiledSprite(easy.getX() + easy.getWidth() + 35,
				easy.getY(), normalRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					clickAction(2);
				}
				return true;
			}
		};
		normal.setCurrentTileIndex(0);
		addEntity(normal);
		hard = new TiledSprite(normal.getX() + normal.getWidth() + 35,
				normal.getY(), hardRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					clickAction(3);
				}
				return true;
			}
		};
		hard.setCurrentTileIndex(0);
		addEntity(hard);
	}

	public void showOff() {
		// Each call shifts everything up by the panel height plus 80 relative to where it is, so
		// two calls in a row move it twice as far. With a 200 px panel, one call puts it at y
		// -230.
		background.setPosition(background.getX(), background.getY()
				- background.getHeight() - 80);
		easy.setPosition(easy.getX(), easy.getY() - background.getHeight() - 80);
		normal.setPosition(normal.getX(), normal.getY() - background.getHeight()
				- 80);
		hard.setPosition(hard.getX(), hard.getY() - background.getHeight() - 80);
	}

	public void showUp() {
		// Uses absolute y values, so it restores the layout however many times showOff ran.
		background.setPosition(background.getX(), 50);
		easy.setPosition(easy.getX(), background.getY() + 20);
		normal.setPosition(normal.getX(), background.getY() + 20);
		hard.setPosition(hard.getX(), background.getY() + 20);
	}

	public void clickAction(int level) {
		// All highlights are cleared first, so exactly one button shows selected after a valid
		// level. Other values leave none highlighted but still play the sound.
		resetButtonState();
		if (level == 1) {
			easy.setCurrentTileIndex(1);
			game.setState(1);
		} else if (level == 2) {
			normal.setCurrentTileIndex(1);
			game.setState(2);
		} else if (level == 3) {
			hard.setCurrentTileIndex(1);
			game.setState(3);
		}
		game.playClickSound();
	}

	public void resetButtonState() {
		easy.setCurrentTileIndex(0);
		hard.setCurrentTileIndex(0);
		normal.setCurrentTileIndex(0);
	}

	public void registerButton(Scene scene) {
		scene.registerTouchArea(easy);
		scene.registerTouchArea(normal);
		scene.registerTouchArea(hard);
	}
}
