// Stand-in for Box2D's world: steps its bodies under gravity. A dynamic box that falls onto an
// active static box rests on top of it. Rotation moves no box's edges. Inactive bodies take no
// part.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class World {

	private static final float SLOP = 0.001f;

	private final Vector2 mGravity = new Vector2();
	private final List<Body> mBodies = new ArrayList<Body>();
	private ContactListener mContactListener;

	public World(Vector2 pGravity) {
		setGravity(pGravity);
	}

	public void setGravity(Vector2 pGravity) {
		mGravity.set(pGravity.x, pGravity.y);
	}

	public void setContactListener(ContactListener pContactListener) {
		mContactListener = pContactListener;
	}

	public Body createBody(BodyDef.BodyType pType, float pCentreX, float pCentreY, float pWidth,
			float pHeight, float pDensity) {
		Body body = new Body(pType, pCentreX, pCentreY, pWidth, pHeight, pDensity);
		mBodies.add(body);
		return body;
	}

	/**
	 * Box2D's step also takes velocity and position iteration counts and collides any fixtures;
	 * this one only drops dynamic bodies onto static tops.
	 */
	public void step(float pSeconds) {
		for (Body body : mBodies) {
			if (body.mType != BodyDef.BodyType.DynamicBody || !body.mActive) {
				continue;
			}
			float bottomBefore = body.mPosition.y + body.mHalfHeight;
			body.mLinearVelocity.add(mGravity.x * pSeconds, mGravity.y * pSeconds);
			body.mPosition.add(body.mLinearVelocity.x * pSeconds,
					body.mLinearVelocity.y * pSeconds);
			body.mAngle += body.mAngularVelocity * pSeconds;
			Body support = null;
			for (Body ground : mBodies) {
				if (ground.mType == BodyDef.BodyType.StaticBody && ground.mActive
						&& landsOn(body, bottomBefore, ground)) {
					body.mPosition.y = ground.mPosition.y - ground.mHalfHeight - body.mHalfHeight;
					body.mLinearVelocity.y = 0;
					support = ground;
				}
			}
			if (support != body.mRestingOn && mContactListener != null) {
				if (body.mRestingOn != null) {
					mContactListener.endContact(new Contact(body, body.mRestingOn));
				}
				if (support != null) {
					mContactListener.beginContact(new Contact(body, support));
				}
			}
			body.mRestingOn = support;
		}
	}

	private static boolean landsOn(Body pBody, float pBottomBefore, Body pGround) {
		float top = pGround.mPosition.y - pGround.mHalfHeight;
		return Math.abs(pBody.mPosition.x - pGround.mPosition.x) < pBody.mHalfWidth
				+ pGround.mHalfWidth && pBody.mLinearVelocity.y >= 0
				&& pBottomBefore <= top + SLOP
				&& pBody.mPosition.y + pBody.mHalfHeight >= top;
	}
}
