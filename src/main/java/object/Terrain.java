/*
 * Builds a static ground piece. The sprite is turned by rotation degrees, and a box body of the
 * sprite's size is made and turned by the same angle, so the collision shape matches the drawing.
 * No connector is needed, because the body never moves.
 */
package object;

import com.badlogic.gdx.math.MathUtils;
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

public class Terrain extends Sprite {

	// rotation is in degrees.
	public Terrain(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, GameScene gameScene, String terrainName, int rotation) {
		super(x, y, region, vbom);
		setRotation(rotation);
		Body body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0, 0.5f));
		// The body is turned after creation and keeps its position; for example, a rotation of 30
		// gives 30 × π / 180 ≈ 0.524 radians.
		body.setTransform(body.getPosition(), rotation * MathUtils.degreesToRadians);
		body.setUserData(Constants.TERRAIN);
	}
}
