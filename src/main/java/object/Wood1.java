/*
 * Builds a kinematic box body, records its start coordinate on the chosen axis and gives it a
 * constant velocity in metres per second. Each update measures how far the body has moved from the
 * start and reverses the velocity at either end of the path. Subclasses change only the tag,
 * through tag(). The constructor calls tag() before a subclass's own fields are set, so an
 * override must not read those fields.
 */
package object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.example.mario.Mario;

import common.Constants;

import manager.TextureManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * A moving platform: goes `distance` pixels from its start along its direction ("horizontal":
 * x, else y) at `speed` pixels per second, and back, forever.
 */
public class Wood1 extends Sprite {

	private Body body;
	private boolean horizontal;
	private float start;
	private float distance;

	public Wood1(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, GameScene gameScene, Egg egg, TextureManager textureManager, float distance, String direction,
			float speed) {
		super(x, y, region, vbom);
		horizontal = "horizontal".equalsIgnoreCase(direction);
		// Stored in metres, like body positions; for example, with a ratio of 32, 320 px becomes
		// 10 m.
		this.distance = distance / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.KinematicBody,
				PhysicsFactory.createFixtureDef(1, 0, 0.5f));
		body.setUserData(tag());
		// The body's position is its centre in metres, so the distance travelled is measured from
		// centre to centre along one axis.
		start = horizontal ? body.getPosition().x : body.getPosition().y;
		// Only one component is non-zero, which the turn test relies on when it adds x and y.
		body.setLinearVelocity(horizontal ? speed / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT : 0,
				horizontal ? 0 : speed / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		// Position only: the last argument turns off rotation updates.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
	}

	/**
	 * Returns the tag put on the body. It is called from the Wood1 constructor, before a
	 * subclass's constructor body runs.
	 */
	protected String tag() {
		return Constants.WOOD1;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		Vector2 v = body.getLinearVelocity();
		float travelled = (horizontal ? body.getPosition().x : body.getPosition().y) - start;
		// Turns back at the far end when going out, and at the start when coming back.
		if (v.x + v.y > 0 ? travelled >= distance : travelled <= 0) {
			// Negating both components keeps the speed. With a negative speed, the first update
			// finds travelled ≤ 0 and turns the body, so the path always runs toward positive
			// coordinates. A speed of 0 sums to 0 and is left unchanged.
			body.setLinearVelocity(-v.x, -v.y);
		}
	}
}
