/*
 * Rating prompt that loads its own image and starts below the screen. Two black rectangles act as
 * hit zones for "rate" and "cancel". Touching them forwards to the game's rating or dismiss
 * action. showUp and showOff move the image and both zones together, so they must always be called
 * as a pair of states. The newest instance is also published through a static field.
 */
package com.obvaDex.GameEntity;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Game;

import org.anddev.andengine.entity.layer.DynamicCapacityLayer;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

import android.view.MotionEvent;

public class RateGame extends DynamicCapacityLayer {

	private Sprite rateGame;
	private Shape rate, cancel;
	private Game game;
	/**
	 * Set by each constructor call, so getInstance returns the most recently built prompt, or null
	 * if none has been built.
	 */
	public static RateGame instance;

	public RateGame(Game game) {
		Texture rateTexture = new Texture(512, 256, TextureOptions.DEFAULT);
		TextureRegion rateRegion = TextureRegionFactory.createFromAsset(rateTexture, game, "gfx/rateGame.png", 0, 0);
		// The texture must be loaded into the engine's manager before the sprite can draw from
		// rateRegion.
		game.getEngine().getTextureManager().loadTexture(rateTexture);
		rateGame = new Sprite(Constant.CAMERA_WIDTH / 2 - rateRegion.getWidth() / 2, Constant.CAMERA_HEIGHT,
				rateRegion);
		instance = this;
		// Its x is W/2 + 60 and its width is 130. The cancel zone therefore starts at W/2 + 190,
		// directly to its right.
		rate = new Rectangle(Constant.CAMERA_WIDTH / 2 + 60, Constant.CAMERA_HEIGHT, 130, 90) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts only on the initial press, but returns true for every action, so moves and
				// releases over the zone are consumed too.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					clickAction();
				}
				return true;
			}
		};
		cancel = new Rectangle(rate.getX() + rate.getWidth(), Constant.CAMERA_HEIGHT, 40, 40) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					cancelAction();
				return true;
			}
		};

		this.game = game;
		rate.setColor(0f, 0f, 0f);
		cancel.setColor(0f, 0f, 0f);

		// Registration comes after this.game is assigned, so any touch reaching the handlers finds
		// game set. Only the sprite is added to this layer; the rectangles exist only as touch
		// areas on the game's track.
		game.getTrack().registerTouchArea(cancel);
		game.getTrack().registerTouchArea(rate);

		addEntity(rateGame);
	}

	public void showUp() {
		// Offsets keep both zones over the image, whose top is at H-240: rate at H-200 and cancel
		// at H-230.
		rateGame.setPosition(rateGame.getX(), Constant.CAMERA_HEIGHT - 240);
		rate.setPosition(rate.getX(), Constant.CAMERA_HEIGHT - 200);
		cancel.setPosition(cancel.getX(), Constant.CAMERA_HEIGHT - 230);
	}

	public void showOff() {
		rateGame.setPosition(rateGame.getX(), Constant.CAMERA_HEIGHT);
		rate.setPosition(rate.getX(), Constant.CAMERA_HEIGHT);
		cancel.setPosition(cancel.getX(), Constant.CAMERA_HEIGHT);
	}

	public static RateGame getInstance() {
		return instance;
	}

	public void clickAction() {
		game.goRating();
	}

	public void cancelAction() {
		game.disappearRate();
	}

}
