package manager;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.example.mario.Mario;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;

import scene.GameScene;

/**
 * Makes tagged bodies over sprites and makes the sprites follow them. The world is read on each
 * call, because GameScene builds this before its world.
 */
public class BodyManager {

	private GameScene gameScene;

	public BodyManager(Mario mario, GameScene gameScene) {
		this.gameScene = gameScene;
	}

	public Body createBoxBody(Sprite sprite, BodyType type, FixtureDef fixtureDef, String tag) {
		return connect(sprite, PhysicsFactory.createBoxBody(gameScene.getPhysicsWorld(), sprite, type, fixtureDef), tag);
	}

	public Body createCircleBody(Sprite sprite, BodyType type, FixtureDef fixtureDef, String tag) {
		return connect(sprite, PhysicsFactory.createCircleBody(gameScene.getPhysicsWorld(), sprite, type, fixtureDef), tag);
	}

	private Body connect(Sprite sprite, Body body, String tag) {
		body.setUserData(tag);
		gameScene.getPhysicsWorld().registerPhysicsConnector(new PhysicsConnector(sprite, body, true, false));
		return body;
	}
}
