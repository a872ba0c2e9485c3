/*
 * Builds a kinematic circle body over the sprite, tagged as wheel and given a fixed spin, and
 * connects the sprite so it turns with the body.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.example.mario.Mario;

import common.Constants;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * A wheel turning steadily on its axle.
 */
public class Wheel extends Sprite {

	public Wheel(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, GameScene gameScene, Egg egg) {
		super(x, y, region, vbom);
		// Forces and contacts don't move a kinematic body, but it keeps whatever velocity it is
		// given, so it spins at the same rate whatever touches it.
		Body body = PhysicsFactory.createCircleBody(physicsWorld, this, BodyType.KinematicBody,
				PhysicsFactory.createFixtureDef(1, 0, 0.5f));
		body.setUserData(Constants.WHEEL);
		// 1 radian per second, which is one full turn in about 6.3 s.
		body.setAngularVelocity(1);
		// Copies both position and angle, so the drawn wheel turns.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body));
	}
}
