// Stand-in for AndEngine (GLES2): keeps a sprite on its body. No GL, no drawing, no sound device.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

/**
 * Unlike AndEngine's, this class does not implement IUpdateHandler; PhysicsWorld calls onUpdate
 * directly.
 */
public class PhysicsConnector {
	private final Sprite mShape;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(Sprite pShape, Body pBody) { this(pShape, pBody, true, true); }

	public PhysicsConnector(Sprite pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}


	public void onUpdate(float pSeconds) {
		if (mUpdatePosition) {
			Vector2 p = mBody.getPosition();
			float r = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			mShape.setPosition(p.x * r - mShape.getWidth() / 2, p.y * r - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) mShape.setRotation(mBody.getAngle() * MathUtils.radiansToDegrees);
	}
}
