/*
 * Drives the runner: an animated sprite bound to a Box2D dynamic body, so gravity and velocities
 * set here move the sprite. The tile sheet holds 14 tiles per character: run 0 to 7, slide 8 to
 * 11, jump 12 to 13, offset by characterNumber times 14. A slide plays once, and its end calls
 * Track.slideOver. The death methods enable rotation syncing and launch the body with a spin.
 * reSetPosition stops and re-places it, then turns rotation syncing off again.
 */
package com.obvaDex.GameEntity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.obvaDex.Constant.Constant;
import com.obvaDex.Track;

import java.util.ArrayList;

import org.anddev.andengine.entity.layer.DynamicCapacityLayer;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Boy extends DynamicCapacityLayer implements
		AnimatedSprite.IAnimationListener {

	private PhysicsWorld physicsWorld;
	private Vector2 upSpeed;
	private Vector2 tempor;
	private AnimatedSprite boyAnimation;
	private Body boyBody;
	private PhysicsConnector physicsConnector;
	private Track track;
	/**
	 * Frame durations in ms, indexed 0 run, 1 jump, 2 slide. Each array length must match its tile
	 * range: 8, 2 and 4 frames.
	 */
	ArrayList<long[]> animationClip;
	/**
	 * Zero-based tile block, set from a one-based character by setCharacter.
	 */
	int characterNumber = 0;

	public Boy(Track ttrack, TiledTextureRegion mBoy) {
		super();
		physicsWorld = ttrack.getPhysicsWorld();
		track = ttrack;
		upSpeed = new Vector2(0, -12);
		tempor = new Vector2(0, 0);
		boyAnimation = new AnimatedSprite(Constant.BOY_STARTX,
				Constant.GROUND - Constant.BOY_HEIGHT, mBoy);
		// Density 1 with no elasticity and no friction.
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 0);
		boyBody = PhysicsFactory.createBoxBody(physicsWorld, boyAnimation,
				BodyDef.BodyType.DynamicBody, objectFixtureDef);
		// Only position is synced from the body at first, so the sprite stays upright while the
		// body moves.
		physicsConnector = new PhysicsConnector(boyAnimation, boyBody, true,
				false, false, false);
		physicsWorld.registerPhysicsConnector(physicsConnector);
		animationClip = new ArrayList<long[]>();
		animationClip.add(new long[] { 80, 80, 80, 80, 80, 80, 80, 80 });
		animationClip.add(new long[] { 80, 80 });
		animationClip.add(new long[] { 60, 60, 60, 60 });
		run();
		addEntity(boyAnimation);
	}

	public void setUpVelocity() {
		// The sprite's top must be at y 220 or lower on screen, that is, within 100 px of GROUND.
		// Standing, it is at 320 - 57 = 263, so a jump is allowed, and no further boost is given
		// once the top rises above 220. Box2D y points down, so -20 is upward.
		if (boyAnimation.getY() >= Constant.GROUND - 100) {
			upSpeed.set(0, -20);
			boyBody.setLinearVelocity(upSpeed);
		}
	}

	/**
	 * Horizontal test takes the object's drawn width, with 5 px slack on the boy's sides. Vertical
	 * test checks the object's drawn mid-height against the boy's span shifted by offsetY.
	 */
	public boolean isCollide(Shape object, float offsetY) {
		float localX = object.getX();
		float localY = object.getY();
		float localHeight = object.getHeightScaled();
		float boyY = boyAnimation.getY() + offsetY;
		if (localX < boyAnimation.getX() + boyAnimation.getWidth() - 5
				&& localX + object.getWidthScaled() > boyAnimation.getX() - 5)
			if (localHeight / 2 + localY > boyY && localHeight / 2 + localY
					< boyAnimation.getHeight() + boyY)
				return true;
			else
				return false;
		else
			return false;

	}

	public void run() {
		// Loops run frames. For character 2, characterNumber is 1, so tiles 14 to 21 play.
		boyAnimation.animate(animationClip.get(0), characterNumber * 14 + 0,
				characterNumber * 14 + 7, true);
	}

	public void jump() {
		boyAnimation.animate(animationClip.get(1), characterNumber * 14 + 12,
				characterNumber * 14 + 13, false);
	}

	public void slide() {
		// Plays the slide once with this class as listener, so onAnimationEnd tells the track the
		// slide is over.
		boyAnimation.animate(animationClip.get(2), characterNumber * 14 + 8,
				characterNumber * 14 + 11, 1, this);
	}

	public float getVelocityUp() {
		return boyBody.getLinearVelocity().y;
	}

	public void deadForward() {
		// The current frame is frozen so the body falls in its last pose.
		boyAnimation.stopAnimation(boyAnimation.getCurrentTileIndex());
		// Rotation syncing is turned on so the applied spin shows on the sprite.
		physicsConnector.setUpdateRotation(true);
		tempor.set(1, -13);
		boyBody.setLinearVelocity(tempor);
		boyBody.applyAngularImpulse(8);

	}

	/**
	 * Knocks the body up and back with the opposite spin to deadForward.
	 */
	public void deadBackward() {
		boyAnimation.stopAnimation(boyAnimation.getCurrentTileIndex());
		physicsConnector.setUpdateRotation(true);
		tempor.set(-2, -5);
		boyBody.setLinearVelocity(tempor);
		boyBody.applyAngularImpulse(-8);
	}

	public void reSetPosition() {
		tempor.set(0, 0);
		boyBody.setLinearVelocity(tempor);
		boyBody.setAngularVelocity(0);
		// The body is placed by its centre, so half the sprite is added to its start corner.
		tempor.set(Constant.BOY_STARTX + boyAnimation.getWidth() / 2, Constant.GROUND
				- Constant.BOY_HEIGHT + boyAnimation.getHeight() / 2);
		// Box2D positions are in metres at 32 px each, so 148 px becomes about 4.64. mul scales
		// tempor in place.
		boyBody.setTransform(tempor.mul(1 / 32f), 0);
		// The sprite is set upright before rotation syncing is turned off, or it would keep the
		// last death angle.
		boyAnimation.setRotation(0);
		physicsConnector.setUpdateRotation(false);
		run();
	}

	public void setCharacter(int character) {
		// Characters are numbered from 1, so character 1 uses tiles 0 to 13.
		characterNumber = character - 1;
	}

	public float getBoyY() {
		return boyAnimation.getY();
	}

	public void pauseGame() {
		// An inactive body drops out of the simulation, so it neither falls nor moves while
		// paused.
		boyBody.setActive(false);
		boyAnimation.setIgnoreUpdate(true);
	}

	public void resumeGame() {
		boyBody.setActive(true);
		boyAnimation.setIgnoreUpdate(false);
	}

	@Override
	public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
		track.slideOver();
	}

	public void clearLinearUp() {
		// Clears horizontal as well as vertical velocity.
		upSpeed.set(0, 0);
		boyBody.setLinearVelocity(upSpeed);
	}
	
}
