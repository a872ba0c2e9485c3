/*
 * Builds the sprite with a static sensor box of the same size, tagged as water, so contacts with
 * it are reported with no collision response.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.example.mario.Mario;

import common.Constants;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * PhysicsListener blocks jumping while the egg is in it, and makes a stump in it float.
 */
public class Water extends Sprite {

	public Water(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, GameScene gameScene, Egg egg) {
		super(x, y, region, vbom);
		// Because this fixture is a sensor, the egg and the stumps pass into the water area
		// instead of resting on its top.
		Body body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0, 0, true));
		body.setUserData(Constants.WATER);
	}
}
