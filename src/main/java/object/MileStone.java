/*
 * Builds the sprite and a static box body of the same size, tagged with the milestone constant so
 * contact handling can recognise it.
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

/**
 * The level's end: touching it ends the level (PhysicsListener).
 */
public class MileStone extends Sprite {

	public MileStone(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario) {
		super(x, y, region, vbom);
		// The last argument makes the fixture a sensor, so it reports contacts without blocking
		// the egg. No connector is registered, because the body never moves.
		Body body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0, 0, true));
		body.setUserData(Constants.MILESTONE);
	}
}
