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
 * A feather. PhysicsListener retags it when the egg takes it; it is removed on the next update,
 * after the physics step, never inside the contact callback.
 */
public class Coin extends Sprite {

	private Body body;
	private PhysicsWorld physicsWorld;

	public Coin(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, GameScene gameScene, Egg egg) {
		super(x, y, region, vbom);
		this.physicsWorld = physicsWorld;
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0, 0, true));
		body.setUserData(Constants.FEATHER);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (Constants.FEATHERDESTROYED.equals(body.getUserData())) {
			physicsWorld.destroyBody(body);
			detachSelf();
		}
	}
}
