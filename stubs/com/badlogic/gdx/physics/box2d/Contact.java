// Stand-in for Box2D's contact: two bodies that touch.
package com.badlogic.gdx.physics.box2d;

public class Contact {

	/**
	 * Unlike Box2D's, offers no getFixtureA or getFixtureB.
	 */
	private final Body mBodyA, mBodyB;

	public Contact(Body pBodyA, Body pBodyB) {
		mBodyA = pBodyA;
		mBodyB = pBodyB;
	}
}
