// Stand-in for Box2D's body definition, as AndEngine's Box2D extension carries it.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {

	public enum BodyType {
		/**
		 * Box2D also has KinematicBody, absent here.
		 */
		StaticBody, DynamicBody
	}
}
