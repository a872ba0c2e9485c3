package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.example.mario.Mario;

import common.Constants;

import manager.TextureManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * A board that breaks once the egg touches it: its body goes, so the egg falls through, and the
 * broken board is shown in its place.
 */
public class Switch extends Sprite {

	private Body body;
	private PhysicsWorld physicsWorld;
	private GameScene gameScene;
	private Sprite broken;

	public Switch(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, GameScene gameScene, TextureManager textureManager) {
		super(x, y, region, vbom);
		this.physicsWorld = physicsWorld;
		this.gameScene = gameScene;
		broken = new Sprite(x, y, textureManager.breakITextureRegion, vbom);
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0, 0.5f));
		body.setUserData(Constants.SWITCH);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (body == null) {
			return;
		}
		for (Contact contact : physicsWorld.getContactList()) {
			Body a = contact.getFixtureA().getBody();
			Body b = contact.getFixtureB().getBody();
			// One side is this board, so the egg's tag can only be on the other.
			if (contact.isTouching() && (a == body || b == body)
					&& (Constants.EGG.equals(a.getUserData()) || Constants.EGG.equals(b.getUserData()))) {
				physicsWorld.destroyBody(body);
				body = null;
				setVisible(false);
				gameScene.attachChild(broken);
				return;
			}
		}
	}
}
