// Stand-in for AndEngine's update handler: called on each engine tick with the seconds elapsed.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
