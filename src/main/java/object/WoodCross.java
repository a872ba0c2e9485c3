/*
 * Builds the body by hand rather than through PhysicsFactory, so that it can hold two crossing box
 * fixtures. A kinematic body is placed at the sprite's centre with the start angle and a fixed
 * spin, and both boxes are made from one reused shape. The connector then keeps the sprite's
 * position and rotation matched to the body.
 */
package object;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.example.mario.Mario;

import common.Constants;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * A plus of two planks turning steadily about its centre; angle is the start angle in degrees.
 */
public class WoodCross extends Sprite {

	public WoodCross(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, GameScene gameScene, int angle) {
		super(x, y, region, vbom);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.KinematicBody;
		// The body's origin is where both boxes are centred, so the sprite's top-left corner is
		// moved by half its size and then converted to metres.
		bodyDef.position.set((x + getWidth() / 2) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
				(y + getHeight() / 2) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		// For example, an angle of 45 gives about 0.785 radians.
		bodyDef.angle = angle * MathUtils.degreesToRadians;
		// 0.6 radians per second, which is one full turn in about 10.5 s.
		bodyDef.angularVelocity = 0.6f;
		Body body = physicsWorld.createBody(bodyDef);
		body.setUserData(Constants.WOODCROSS);
		// Half sizes in metres: the sprite's length, 24 px thick.
		float half = getWidth() / 2 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
				thick = 12 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		PolygonShape shape = new PolygonShape();
		FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1, 0, 0.5f);
		fixtureDef.shape = shape;
		// The horizontal plank: the sprite's full width by 24 px.
		shape.setAsBox(half, thick);
		body.createFixture(fixtureDef);
		// The same shape is reset as the vertical plank; createFixture copies the shape, so
		// reusing it does not change the first fixture.
		shape.setAsBox(thick, half);
		body.createFixture(fixtureDef);
		// The shape holds native memory and is no longer needed once both fixtures exist.
		shape.dispose();
		// Copies both position and angle, so the drawn cross turns with the body.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body));
	}
}
