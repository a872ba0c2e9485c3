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
 * A log that floats while PhysicsListener has it tagged as in water; the egg can ride it.
 */
public class Stump extends Sprite {

	private Body body;

	public Stump(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario) {
		super(x, y, region, vbom);
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(0.5f, 0, 0.5f));
		body.setUserData(Constants.STUMP);
		// It lies flat, pushed or afloat.
		body.setFixedRotation(true);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body));
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		boolean inWater = Constants.STUMPINWATER.equals(body.getUserData());
		// Water drags, so the log stays near the surface instead of leaping out of it.
		body.setLinearDamping(inWater ? 12 : 0);
		if (inWater) {
			// Three times its weight, so it still floats with the egg on it.
			body.applyForceToCenter(0, -3 * body.getMass() * body.getWorld().getGravity().y, true);
		}
	}
}
