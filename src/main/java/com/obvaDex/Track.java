/*
 * Runs the side-scrolling track: a Box2D world with a static ground strip, the runner, and eight
 * obstacles that scroll toward him and are moved to the far end once they leave the screen. A
 * touch on the left half makes the runner slide and one on the right half makes him jump; holding
 * the right half near the top of a jump switches to low gravity so he floats. Each frame the
 * update handler moves the obstacles, tests collisions around the runner's column and adjusts
 * gravity and the run state. A hit marks the runner dead, turns off the ground body and pauses the
 * track until reStart.
 */
package com.obvaDex;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.obvaDex.Constant.Constant;
import com.obvaDex.GameEntity.Abstacle;
import com.obvaDex.GameEntity.Boy;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class Track extends Scene implements Scene.IOnSceneTouchListener,
		ContactListener {

	public enum STATE {
		RUN, JUMP, SLIDE, DEAD
	}

	/**
	 * Obstacles form a ring linked by nextAb indices: firstAbstacle is the leftmost, the only one
	 * checked for leaving the screen, and lastAbstacle is the rightmost, from whose end the next
	 * position is generated.
	 */
	private Abstacle abstacles[];
	private PhysicsWorld mPhysicsWorld;

	private final Shape ground;
	private final FixtureDef wallFixtureDef;
	private Body groundBody;
	private Boy boy;
	private STATE state;
	private Game game;
	private float abstacleSpeed;

	private Vector2 mTemporVector = new Vector2();

	private int lastAbstacle = -1;
	private int firstAbstacle = 0;
	private int level = 1;
	private float GravityY;

	final RectangleVertexBuffer sharedVertexBuffer = new RectangleVertexBuffer(
			35048);

	private boolean gameIsPaused;
	private boolean rightKeepTouching;
	private boolean jumpTime = true;
	private IUpdateHandler upDateHandler;

	/**
	 * Chance that a recycled obstacle becomes a changing one; increaseRatio raises it in steps of
	 * 0.1, and resetRatio and reStart set it back to 0.
	 */
	private float changeAbstacleRatio = 0;
	private GameLogic gameLogic = new GameLogic();

	public Track(TiledTextureRegion mBoy, Game mgame) {
		super(2);
		this.game = mgame;
		gameIsPaused = false;
		rightKeepTouching = false;
		this.setBackgroundEnabled(false);
		this.GravityY = 30f; // define the gravity

		// A new Vector2 is zero, so adding gives the starting gravity (0, 30); the gravity setters
		// reuse the same vector.
		mTemporVector.add(0, GravityY);

		abstacles = new Abstacle[8];

		mPhysicsWorld = new PhysicsWorld(
				mTemporVector, false);

		this.setBackground(new ColorBackground(1f, 1f, 1f));

		// A 25-pixel strip at Constant.GROUND across the camera width; the static body built from
		// it is switched off by unRegisterConnector and back on by registerGroundBody.
		this.ground = new Rectangle(0, Constant.GROUND, Constant.CAMERA_WIDTH, 25); // draw the
																		// road

		this.wallFixtureDef = PhysicsFactory.createFixtureDef(0.20f, 0.0f, 0.0f);

		this.groundBody =

		PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.ground,
				BodyDef.BodyType.StaticBody, this.wallFixtureDef);

		this.boy = new Boy(this, mBoy);

		this.state = STATE.RUN;
		// init the track
		this.ground.setColor(0, 0, 0); // set to black
		this.getBottomLayer().addEntity(this.ground);
		this.mPhysicsWorld.setContactListener(this);
		this.registerUpdateHandler(this.mPhysicsWorld);

		this.upDateHandler = new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				UpdateLevel(pSecondsElapsed);
				// A jump is accepted only while the runner's Y is between 220 and 270 and the
				// whole part of his vertical velocity is not negative.
				if (boy.getBoyY() >= 220 && boy.getBoyY() <= 270
						&& (int) boy.getVelocityUp() >= 0)
					jumpTime = true;
				else
					jumpTime = false;
				if(boy.getBoyY()>259){
					changeToRun();
				}
			}
		};
	}

	/**
	 * setFirstTrack reads the current level for obstacle speed, so setLevel should come first; the
	 * update handler is registered last because it dereferences the obstacles that setFirstTrack
	 * creates.
	 */
	public void startGame() {
		this.getTopLayer().addEntity(this.boy);
		this.setFirstTrack();
		this.setOnSceneTouchListener(this);
		this.boy.run();
		this.registerUpdateHandler(this.upDateHandler);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// A press on the left half slides and one on the right half tries to jump; releasing on
		// the right half during a jump restores fast gravity and ends the float. Every event is
		// reported as handled.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (!gameIsPaused) {
				if (pSceneTouchEvent.getX() < Constant.CAMERA_WIDTH / 2) {
					leftArea();
				} else {
					rightArea();
				}
			}
		}
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			if (!gameIsPaused) {
				if (this.state == STATE.JUMP) {
					if (pSceneTouchEvent.getX() > Constant.CAMERA_WIDTH / 2) {
						rightKeepTouching = false;
						setFastGravity();
					}
				}
			}
		}
		return true;
	}

	public void leftArea() {
		if (this.state != STATE.DEAD) {
			this.setFastGravity();
			this.boy.slide();
			this.state = STATE.SLIDE;
			game.trickUsed();
		}
	}

	public void slideOver() {
		if (this.state != STATE.DEAD) {
			this.boy.run();
			this.state = STATE.RUN;
		}
	}

	public void rightArea() {
		if (jumpTime && this.state != STATE.DEAD && !gameIsPaused) {
			this.boy.setUpVelocity();
			this.boy.jump();
			this.state = STATE.JUMP;
			game.playJumpSound();
			rightKeepTouching = true;
		}
	}

	public void UpdateLevel(float pSeconds) {
		if (!gameIsPaused){
			moveAbstacles(pSeconds);
			
			float y = boy.getVelocityUp();
			// Slow gravity of 7 applies only while the right side is still held during a jump and
			// vertical velocity is between -2 and 2, near the top of the jump; every other
			// unpaused frame uses 76.
			if (rightKeepTouching && (this.state == STATE.JUMP) && (y>-2) && (y<2)) {
				this.SetSlowGravity();
			} else {
				this.setFastGravity();
			}
	
		}
	}

	public void moveAbstacles(float pSeconds) {
		for (int i = 0; i < abstacles.length; i++) {
			abstacles[i].move(pSeconds);
			float offsetY = 0;
			// Only obstacles whose span overlaps the runner's fixed band from BOY_STARTX to
			// BOY_STARTX + BOY_WIDTH are tested, and a sliding runner passes an offset of 20 to
			// isCollide.
			if (abstacles[i].getX() <= Constant.BOY_STARTX+Constant.BOY_WIDTH && abstacles[i].getAbstacleEndX() >= Constant.BOY_STARTX ){
				if (this.state == STATE.SLIDE) {
					offsetY = 20;
				}
				if (boy.isCollide(abstacles[i].getEntity(), offsetY) && (this.state != STATE.DEAD)) {
					this.state = STATE.DEAD;
					this.unRegisterConnector();
					game.playHitSound();
					// A top above GROUND - 20, such as a high obstacle at GROUND - 60, makes the
					// runner fall backward; any other hit makes him fall forward.
					if(abstacles[i].getAbstacleEndY() < Constant.GROUND-20){
						// jump over the abstacles
						boy.deadBackward();
						
					}else{
						boy.deadForward();
					}
					this.pauseGame();
				}
			}
		}
		// Only the leftmost obstacle is checked, so at most one obstacle is recycled per frame.
		if (abstacles[firstAbstacle].isOutOfScreen()) {
			reArrange(firstAbstacle);
		}
	}

	public void reArrange(int index) {
		float endx = abstacles[lastAbstacle].getAbstacleEndX();
		float endy = abstacles[lastAbstacle].getAbstacleEndY();
		endx = gameLogic.generateNextX(endx);
		endy = gameLogic.generateNextY(endy);

		abstacles[index].setPosition(endx, endy);
		
		// Linking the old last obstacle to the recycled one closes the ring, and the recycled
		// obstacle's own nextAb still names the one that followed it, which becomes the new first.
		// Example: recycling 0 after 7 links 7 to 0 and makes 1 the first.
		abstacles[lastAbstacle].setNextAb(index);
		
		firstAbstacle = abstacles[index].getNextAb();
		// With ratio 0.3, about 30% of recycled obstacles that sit at least 80 from the previous
		// last obstacle become changing, with a distance of 600 - 90 = 510; the rest are reset to
		// black.
		if(Math.random()<changeAbstacleRatio && Math.abs(abstacles[index].getX() - abstacles[lastAbstacle].getX()) >= 80){
			this.abstacles[index].makeItChange(changeBeforePlayerDistance(changeAbstacleRatio));
			this.abstacles[index].setChangeTwice(changeAbstacleRatio);
		}
		else {
			abstacles[index].changeColorBlack();
		}
		

		lastAbstacle = index;
	}

	public void setFirstTrack() {
		sharedVertexBuffer.update(20, 20);

		if (level == 1) {
			this.abstacleSpeed = Constant.ABSTACLE_SLOW_SPEED;
		} else if (level == 2) {
			this.abstacleSpeed = Constant.ABSTACLE_NORMAL_SPEED;
		} else if (level == 3) {
			this.abstacleSpeed = Constant.ABSTACLE_FAST_SPEED;
		}
		
		firstAbstacle = 0;
	
		// The first obstacle starts low at the right camera edge; each of the other seven is
		// generated from the end of the one before it and linked to it.
		abstacles[0] = new Abstacle(Constant.CAMERA_WIDTH, Constant.GROUND - 20,
				this.sharedVertexBuffer);

		this.getBottomLayer().addEntity(abstacles[0].getEntity());
		gameLogic.setLastUp(false);
		abstacles[0].setSpeed(this.abstacleSpeed);

		lastAbstacle++;
		for (int j = 0; j < abstacles.length - 1; j++) {
			abstacles[j + 1] = new Abstacle(gameLogic.generateNextX(abstacles[lastAbstacle]
					.getAbstacleEndX()), gameLogic.generateNextY(abstacles[lastAbstacle]
					.getAbstacleEndY()), this.sharedVertexBuffer);
			abstacles[j + 1].setSpeed(this.abstacleSpeed);

			abstacles[j].setNextAb(j + 1);
			lastAbstacle++;
			this.getBottomLayer().addEntity(abstacles[j + 1].getEntity());
		}

	}

	@Override
	public void beginContact(Contact contact) {
	}

	public void changeToRun(){
		if(this.state == STATE.JUMP){
			if(boy.getVelocityUp()>=0){
				this.boy.run();
				this.state = STATE.RUN;
			}
		}
	}
	@Override
	public void endContact(Contact contact) {

	}

	public void SetSlowGravity() {

		mTemporVector.set(0, 7);
		mPhysicsWorld.setGravity(mTemporVector);
	}

	public void setFastGravity() {
		mTemporVector.set(0, 76);
		mPhysicsWorld.setGravity(mTemporVector);
	}

	public void unRegisterConnector() {
		this.groundBody.setActive(false);
	}

	public void pauseGame() {
		this.gameIsPaused = true;
	}

	public void resumeGame() {
		this.gameIsPaused = false;
	}

	public PhysicsWorld getPhysicsWorld() {
		return this.mPhysicsWorld;
	}

	/**
	 * Reuses the existing obstacles, so setFirstTrack must already have run; they are placed again
	 * in index order, which makes 7 the last, and the ground body is turned back on before the run
	 * resumes.
	 */
	public void reStart() {
		this.resetRatio();
		if (level == 1) {
			this.abstacleSpeed = Constant.ABSTACLE_SLOW_SPEED;
		} else if (level == 2) {
			this.abstacleSpeed = Constant.ABSTACLE_NORMAL_SPEED;
		} else if (level == 3) {
			this.abstacleSpeed = Constant.ABSTACLE_FAST_SPEED;
		}

		firstAbstacle = 0;
		abstacles[0].setPosition(Constant.CAMERA_WIDTH, Constant.GROUND - 20);
		abstacles[0].setSpeed(this.abstacleSpeed);
		gameLogic.setLastUp(false);
		abstacles[0].changeColorBlack();
		for (int i = 1; i < abstacles.length; i++) {
			abstacles[i].setPosition(gameLogic.generateNextX(abstacles[i - 1].getAbstacleEndX()),
					gameLogic.generateNextY(abstacles[i - 1].getAbstacleEndY()));
			abstacles[i].setSpeed(this.abstacleSpeed);
			abstacles[i].changeColorBlack();
		}
		lastAbstacle = abstacles.length - 1;

		this.boy.reSetPosition();

		this.registerGroundBody();
		this.state = STATE.RUN;
		this.resumeGame();
	}
	
	public void iniTrack(){
		this.resetRatio();
		for(int i=0;i<abstacles.length;i++){
			abstacles[i].setPosition(Constant.CAMERA_WIDTH,Constant.GROUND);
			abstacles[i].changeColorBlack();
		}
		
	}

	public void registerGroundBody() {
		this.groundBody.setActive(true);
	}

	/**
	 * The new level reaches the runner and GameLogic at once, but obstacle speed changes only at
	 * the next setFirstTrack or reStart.
	 */
	public void setLevel(int levelNumber) {
		this.level = levelNumber;
		this.boy.setCharacter(levelNumber);
		gameLogic.setLevel(levelNumber);

	}

	public void pauseAll() {
		this.pauseGame();
		this.boy.pauseGame();
	}

	public void resumeAll() {
		this.resumeGame();
		this.boy.resumeGame();
	}
	
	public float changeBeforePlayerDistance(float ratio){
		return 600-300*ratio;
	}
	public void increaseRatio(){
		 // Adds 0.1 only while the ratio is below 0.7, so repeated calls stop raising it once it
		 // is no longer below 0.7.
		 if(changeAbstacleRatio < 0.7)
		 changeAbstacleRatio+=0.1;
	}
	public void resetRatio(){
		changeAbstacleRatio = 0;
	}
	
}
