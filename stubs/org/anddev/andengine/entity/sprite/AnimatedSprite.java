// Stand-in for AndEngine's animated sprite: steps through a range of tiles, each shown for its
// duration in milliseconds, as the engine's updates pass.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {

	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private static final int LOOP_FOREVER = -1;

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLoopCount;
	private IAnimationListener mAnimationListener;
	private long mAnimationMillis;
	private boolean mAnimationRunning;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex,
			boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_FOREVER : 1, null);
	}

	/** Plays the tiles pFirstTileIndex to pLastTileIndex pLoopCount times, then tells the listener. */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex,
			int pLoopCount, IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("one duration a frame");
		}
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mAnimationMillis = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
	}

	public void stopAnimation(int pTileIndex) {
		mAnimationRunning = false;
		setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!mAnimationRunning) {
			return;
		}
		mAnimationMillis += Math.round(pSecondsElapsed * 1000);
		long loopMillis = 0;
		for (long duration : mFrameDurations) {
			loopMillis += duration;
		}
		if (mLoopCount != LOOP_FOREVER && mAnimationMillis >= loopMillis * mLoopCount) {
			mAnimationRunning = false;
			setCurrentTileIndex(mFirstTileIndex + mFrameDurations.length - 1);
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationEnd(this);
			}
			return;
		}
		long millisInLoop = mAnimationMillis % loopMillis;
		int frame = 0;
		while (millisInLoop >= mFrameDurations[frame]) {
			millisInLoop -= mFrameDurations[frame++];
		}
		setCurrentTileIndex(mFirstTileIndex + frame);
	}
}
