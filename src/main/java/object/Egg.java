/*
 * Builds the player sprite on a dynamic circle body from BodyManager and moves it by setting the
 * body's velocity directly. walk picks a row of the sheet, loops it and sets the background
 * scroll; the walking flags then make every update force the x speed. stopWalk clears only the x
 * speed and the scroll, so the flags must also be cleared through the setters, or the next update
 * restores the walking speed. makeEggStand stops the loop. A jump sets an upward speed and clears
 * the shared surface-contact flag.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.example.mario.Mario;

import common.Constants;

import java.util.Arrays;

import manager.BodyManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * The player. Sheet rows of 10 tiles: standing, walking forward, walking backward, jumping.
 */
public class Egg extends AnimatedSprite {

	private static final long[] FRAMES = new long[10];

	static {
		// Each tile shows for 80 ms, so a 10-tile row loops in 0.8 s.
		Arrays.fill(FRAMES, 80);
	}

	private Body eggBody;
	private GameScene gameScene;
	private Camera camera;
	private boolean walkingForward;
	private boolean walkingBackward;

	public Egg(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			BodyManager bodyManager, Mario mario, GameScene gameScene) {
		super(x, y, region, vbom);
		this.gameScene = gameScene;
		eggBody = bodyManager.createCircleBody(this, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0, 0.5f),
				Constants.EGG);
		// Stays upright.
		eggBody.setFixedRotation(true);
		// The engine's camera, read once here and then moved on every update.
		camera = mario.getEngine().getCamera();
	}

	public Body getEggBody() {
		return eggBody;
	}

	public void makeEggWalkForward() {
		// Tiles 10 to 19, the second row; the background scroll change is set to 5 per second.
		walk(true, 10, 5);
	}

	public void makeEggWalkBackWard() {
		// Tiles 20 to 29, the third row, with the scroll change reversed to -5.
		walk(false, 20, -5);
	}

	private void walk(boolean forward, int firstTile, float parallaxChange) {
		walkingForward = forward;
		walkingBackward = !forward;
		// Loops tiles firstTile to firstTile + 9; for walking forward that is 10 to 19.
		animate(FRAMES, firstTile, firstTile + 9, true);
		gameScene.getAutoParallaxBackground().setParallaxChangePerSecond(parallaxChange);
	}

	public void setEggWalkingForward(boolean walking) {
		walkingForward = walking;
	}

	public void setEggWalkingBackward(boolean walking) {
		walkingBackward = walking;
	}

	public void stopWalk() {
		// The vertical speed is kept, so stopping in mid-air doesn't cut off a fall or a jump.
		eggBody.setLinearVelocity(0, eggBody.getLinearVelocity().y);
		gameScene.getAutoParallaxBackground().setParallaxChangePerSecond(0);
	}

	public void makeEggStand() {
		// Shows tile 0, the first tile of the standing row, and ends the running loop.
		stopAnimation(0);
	}

	public void makeEggJump() {
		// Negative y points up in this world, since gravity pulls toward positive y. The x speed
		// is kept, so a running jump carries on forward.
		eggBody.setLinearVelocity(eggBody.getLinearVelocity().x, -18);
		// Plays tiles 30 to 39 once, without looping.
		animate(FRAMES, 30, 39, false);
		// PhysicsListener sets it again on landing.
		Constants.isInContactOfSurface = false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Walking keeps the x speed whatever the contacts did to it during the step.
		if (walkingForward || walkingBackward) {
			// 6 forward and -6 backward, in metres per second; forward wins if both flags are set.
			eggBody.setLinearVelocity(walkingForward ? 6 : -6, eggBody.getLinearVelocity().y);
		}
		// The camera follows the egg while the game runs, with the same lead as GameScene.createEgg.
		camera.setCenter(getX() + 200, getY() + 50);
	}
}
