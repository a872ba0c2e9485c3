// Stand-in for AndEngine (GLES2): bodies and fixtures from pixel sizes. No GL, no drawing, no sound device.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsFactory {
	private static final float R = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) { return createFixtureDef(pDensity, pElasticity, pFriction, false); }

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor) {
		FixtureDef f = new FixtureDef();
		f.density = pDensity;
		f.restitution = pElasticity;
		f.friction = pFriction;
		f.isSensor = pSensor;
		return f;
	}

	/** Centre, width and height in pixels. */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, float pCenterX, float pCenterY, float pWidth, float pHeight, BodyType pBodyType, FixtureDef pFixtureDef) {
		PolygonShape s = new PolygonShape();
		s.setAsBox(pWidth / 2 / R, pHeight / 2 / R);
		return createBody(pPhysicsWorld, pCenterX, pCenterY, s, pBodyType, pFixtureDef);
	}

	/** The sprite's scaled box around its centre (x + w/2, y + h/2). */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Sprite pSprite, BodyType pBodyType, FixtureDef pFixtureDef) {
		// Uses the sprite's own x and y rather than scene coordinates and ignores its rotation,
		// both of which AndEngine's factory takes into account.
		return createBoxBody(pPhysicsWorld, pSprite.getX() + pSprite.getWidth() / 2, pSprite.getY() + pSprite.getHeight() / 2, pSprite.getWidthScaled(), pSprite.getHeightScaled(), pBodyType, pFixtureDef);
	}

	/** Radius: half the sprite's scaled width. */
	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, Sprite pSprite, BodyType pBodyType, FixtureDef pFixtureDef) {
		CircleShape s = new CircleShape();
		s.setRadius(pSprite.getWidthScaled() / 2 / R);
		// The centre comes from local x and y here too, as for boxes.
		return createBody(pPhysicsWorld, pSprite.getX() + pSprite.getWidth() / 2, pSprite.getY() + pSprite.getHeight() / 2, s, pBodyType, pFixtureDef);
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, float pCenterX, float pCenterY, Shape pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
		BodyDef d = new BodyDef();
		d.type = pBodyType;
		d.position.set(pCenterX / R, pCenterY / R);
		Body b = pPhysicsWorld.createBody(d);
		pFixtureDef.shape = pShape;
		b.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		pShape.dispose();
		return b;
	}
}
