// Stand-in for Box2D's fixture definition, as AndEngine's Box2D extension carries it.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {

	public float density;
	public float elasticity;
	public float friction;
}
