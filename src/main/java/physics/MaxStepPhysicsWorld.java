package physics;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Steps by the frame's time, but never by more than the largest step, so one long frame can't
 * carry a body through the terrain.
 */
public class MaxStepPhysicsWorld extends PhysicsWorld {

	private final float maxStep;

	// stepsPerSecond <= 0 keeps the default largest step of 1/60 s.
	public MaxStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
		super(gravity, allowSleep);
		maxStep = stepsPerSecond > 0 ? 1f / stepsPerSecond : 1 / 60f;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(Math.min(pSecondsElapsed, maxStep));
	}
}
