// Stand-in for AndEngine's engine: nothing is drawn. While started it ticks on the main looper
// about 60 times a second, updating the current scene with the seconds elapsed, and turns the
// view's touches into scene touches in camera coordinates.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements Runnable {

	private static final long TICK_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<TouchEvent> mPendingTouches = new ArrayList<TouchEvent>();
	private MultiTouchController mTouchController;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	/**
	 * AndEngine throws IllegalStateException here unless the options asked for sound; this stub
	 * always returns the manager.
	 */
	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	/**
	 * The same holds for music.
	 */
	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public void setTouchController(MultiTouchController pTouchController) {
		mTouchController = pTouchController;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		List<TouchEvent> touches = new ArrayList<TouchEvent>(mPendingTouches);
		mPendingTouches.clear();
		for (TouchEvent touch : touches) {
			onSceneTouch(touch);
		}
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
		if (mRunning) {
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	}

	public boolean onTouch(View pView, MotionEvent pEvent) {
		Camera camera = mEngineOptions.getCamera();
		// Only scaled from view size to camera size; AndEngine's camera also adds its own x and y,
		// which this stub's Camera drops.
		TouchEvent touch = new TouchEvent(pEvent.getActionMasked(),
				pEvent.getX() * camera.getWidth() / pView.getWidth(),
				pEvent.getY() * camera.getHeight() / pView.getHeight());
		if (mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			mPendingTouches.add(touch);
		} else {
			onSceneTouch(touch);
		}
		return true;
	}

	private void onSceneTouch(TouchEvent pTouch) {
		if (mScene != null) {
			mScene.onSceneTouchEvent(pTouch);
		}
	}
}
