/*
 * A Wood1 moving platform whose body carries the woodLong tag instead; the path, speed and turning
 * are all inherited unchanged.
 */
package object;

import com.example.mario.Mario;

import common.Constants;

import manager.TextureManager;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class WoodLong extends Wood1 {

	public WoodLong(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld,
			Mario mario, GameScene gameScene, Egg egg, TextureManager textureManager, float distance, String direction,
			float speed) {
		super(x, y, region, vbom, physicsWorld, mario, gameScene, egg, textureManager, distance, direction, speed);
	}

	@Override
	protected String tag() {
		// The Wood1 constructor reads this before this class is set up, so it returns a constant.
		return Constants.WOODLONG;
	}
}
