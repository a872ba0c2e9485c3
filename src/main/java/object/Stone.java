/*
 * Builds a dynamic box body over the sprite, tagged as stone, and registers a connector so the
 * sprite follows the body's position and rotation on every update.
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

/**
 * A block the egg can push and stand on.
 */
public class Stone extends Sprite {

	public Stone(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario) {
		super(x, y, region, vbom);
		// Density 1 gives it mass for the egg to push against. Its friction of 0.6 is higher than
		// the 0.5 of the other objects, so it slides less.
		Body body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1, 0, 0.6f));
		body.setUserData(Constants.STONE);
		// This two-argument connector copies both position and angle, so a tipped stone is drawn
		// tipped.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body));
	}
}
