/*
 * Builds the sprite at the given position and places a static box body over it, tagged with the
 * cactus constant, through BodyManager.
 */
package object;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.example.mario.Mario;

import common.Constants;

import manager.BodyManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Touching it loses the level (PhysicsListener).
 */
public class Cactus extends Sprite {

	public Cactus(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, Egg egg, BodyManager bodyManager) {
		super(x, y, region, vbom);
		// Density 0, elasticity 0 and friction 0.5 make a solid, non-sensor fixture, so the egg
		// collides with it rather than passing through.
		bodyManager.createBoxBody(this, BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0.5f), Constants.CACTUS);
	}
}
