// Stand-in for Box2D's contact listener: told when a body comes to rest on another and leaves it.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	void beginContact(Contact contact);

	void endContact(Contact contact);
}
