// Stand-in for AndEngine's entity: something a layer holds and the engine updates on each tick,
// unless it ignores updates.
package org.anddev.andengine.entity;

public class Entity {

	private boolean mIgnoreUpdate;

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
	}
}
