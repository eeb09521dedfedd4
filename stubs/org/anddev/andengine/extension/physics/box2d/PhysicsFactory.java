// Stand-in for AndEngine's Box2D physics factory: boxes at 32 pixels to a metre.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsFactory {

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity,
			float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.elasticity = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	/** A box of the shape's size around the shape's centre. */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Shape pShape,
			BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
		float ratio = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		// Only the fixture's density reaches the body here; AndEngine builds the box fixture from
		// the whole FixtureDef, friction and elasticity included.
		return pPhysicsWorld.createBody(pBodyType, (pShape.getX() + pShape.getWidth() / 2) / ratio,
				(pShape.getY() + pShape.getHeight() / 2) / ratio, pShape.getWidth() / ratio,
				pShape.getHeight() / ratio, pFixtureDef.density);
	}
}
