package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.example.mario.Mario;

import common.Constants;

import manager.TextureManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * A checkpoint. (x, y) is the pole's top-left; the flag hangs at the pole's top right.
 */
public class Flag extends AnimatedSprite {

	private Body body;

	public Flag(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, GameScene gameScene, Egg egg, TextureManager textureManager) {
		super(x + textureManager.poleITextureRegion.getWidth(), y, region, vbom);
		Sprite pole = new Sprite(x, y, textureManager.poleITextureRegion, vbom);
		gameScene.attachChild(pole);
		// The sensor covers the whole pole, so an egg walking past its foot reaches it.
		body = PhysicsFactory.createBoxBody(physicsWorld, pole, BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0, 0, true));
		body.setUserData(Constants.FLAG);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The running animation marks a flag already reached.
		if (!isAnimationRunning() && Constants.FLAGACHIEVED.equals(body.getUserData())) {
			animate(60);
			// A retry or a reload starts the egg here.
			Constants.flagAchievedX = getX();
			Constants.flagAchievedY = getY();
		}
	}
}
