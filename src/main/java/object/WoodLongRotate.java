package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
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
 * A long plank pinned at its middle by a bolt, so it tilts under the egg's weight.
 */
public class WoodLongRotate extends Sprite {

	public WoodLongRotate(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, Mario mario, GameScene gameScene, ITextureRegion boltRegion) {
		super(x, y, region, vbom);
		Body plank = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1, 0, 0.5f));
		plank.setUserData(Constants.WOODLONGROTATE);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, plank));

		Sprite bolt = new Sprite(x + (getWidth() - boltRegion.getWidth()) / 2, y + (getHeight() - boltRegion.getHeight()) / 2,
				boltRegion, vbom);
		bolt.setZIndex(1);
		gameScene.attachChild(bolt);
		// The pin is a static body with no fixture: it only anchors the joint.
		Body pin = physicsWorld.createBody(new BodyDef());
		pin.setUserData(Constants.WOODROTATE);
		RevoluteJointDef joint = new RevoluteJointDef();
		joint.initialize(pin, plank, plank.getWorldCenter());
		// It tilts up to about 30 degrees either way instead of turning over.
		joint.enableLimit = true;
		joint.lowerAngle = -0.5f;
		joint.upperAngle = 0.5f;
		physicsWorld.createJoint(joint);
	}
}
