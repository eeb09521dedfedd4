// Stand-in for AndEngine's Box2D physics connector: after each step it puts the shape where its
// body is, and turns it with the body while rotation is on.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnector {

	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private final Shape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private boolean mUpdateRotation;

	/**
	 * This stub ignores the linear and angular velocity flags; AndEngine's connector also copies
	 * the body's velocities onto the shape when they are set.
	 */
	public PhysicsConnector(Shape pShape, Body pBody, boolean pUpdatePosition,
			boolean pUpdateRotation, boolean pUpdateLinearVelocity,
			boolean pUpdateAngularVelocity) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public void setUpdateRotation(boolean pUpdateRotation) {
		mUpdateRotation = pUpdateRotation;
	}

	void onUpdate() {
		if (mUpdatePosition) {
			mShape.setPosition(
					mBody.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2,
					mBody.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}
}
