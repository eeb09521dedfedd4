// Stand-in for Box2D's body: an axis-aligned box in metres, positioned by its centre.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class Body {

	final BodyDef.BodyType mType;
	final Vector2 mPosition;
	final Vector2 mLinearVelocity = new Vector2();
	final float mHalfWidth, mHalfHeight;
	final float mInertia;
	float mAngle;
	float mAngularVelocity;
	boolean mActive = true;
	Body mRestingOn;

	Body(BodyDef.BodyType pType, float pCentreX, float pCentreY, float pWidth,
			float pHeight, float pDensity) {
		mType = pType;
		mPosition = new Vector2(pCentreX, pCentreY);
		mHalfWidth = pWidth / 2;
		mHalfHeight = pHeight / 2;
		// A box's moment of inertia about its centre: m (w^2 + h^2) / 12.
		mInertia = pDensity * pWidth * pHeight * (pWidth * pWidth + pHeight * pHeight) / 12;
	}

	/**
	 * Returns the live position, so writing to it moves the body; in libGDX writes to the returned
	 * vector do not move it.
	 */
	public Vector2 getPosition() {
		return mPosition;
	}

	public float getAngle() {
		return mAngle;
	}

	public void setActive(boolean pActive) {
		mActive = pActive;
	}

	public void setLinearVelocity(Vector2 pVelocity) {
		mLinearVelocity.set(pVelocity.x, pVelocity.y);
	}

	public Vector2 getLinearVelocity() {
		return mLinearVelocity;
	}

	public void applyAngularImpulse(float pImpulse) {
		if (mInertia > 0) {
			mAngularVelocity += pImpulse / mInertia;
		}
	}

	public void setAngularVelocity(float pAngularVelocity) {
		mAngularVelocity = pAngularVelocity;
	}

	public void setTransform(Vector2 pPosition, float pAngle) {
		mPosition.set(pPosition.x, pPosition.y);
		mAngle = pAngle;
	}
}
