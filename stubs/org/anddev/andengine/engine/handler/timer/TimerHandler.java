// Stand-in for AndEngine's timer handler: calls back each time its interval has passed, once or
// again and again.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private float mSecondsPassed;
	private boolean mExpired;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mExpired) {
			return;
		}
		mSecondsPassed += pSecondsElapsed;
		while (!mExpired && mSecondsPassed >= mTimerSeconds) {
			mSecondsPassed -= mTimerSeconds;
			mExpired = !mAutoReset;
			mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mExpired = false;
		mSecondsPassed = 0;
	}
}
