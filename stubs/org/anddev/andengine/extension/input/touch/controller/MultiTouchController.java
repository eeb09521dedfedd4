// Stand-in for AndEngine's multitouch controller: the engine hands on each touch as it comes.
package org.anddev.andengine.extension.input.touch.controller;

public class MultiTouchController {

	/**
	 * The empty body never throws here, unlike AndEngine's controller, which throws
	 * MultiTouchException when the Android version lacks multitouch.
	 */
	public MultiTouchController() throws MultiTouchException {
	}
}
