// Stand-in for AndEngine (GLES2): camera, a view rectangle in scene units. No GL, no drawing, no sound device.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
	private float mXMin, mXMax, mYMin, mYMax;
	private float mBoundsXMin, mBoundsXMax, mBoundsYMin, mBoundsYMax;
	private boolean mBoundsEnabled;
	private HUD mHUD;
	private Entity mChaseEntity;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mXMax = pX + pWidth;
		mYMin = pY;
		mYMax = pY + pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getXMax() { return mXMax; }
	public float getYMin() { return mYMin; }
	public float getYMax() { return mYMax; }
	public float getWidth() { return mXMax - mXMin; }
	public float getHeight() { return mYMax - mYMin; }
	public float getCenterX() { return (mXMin + mXMax) / 2; }
	public float getCenterY() { return (mYMin + mYMax) / 2; }

	public void setCenter(float pCenterX, float pCenterY) {
		float w = getWidth() / 2, h = getHeight() / 2;
		float x = boundX(pCenterX), y = boundY(pCenterY);
		mXMin = x - w;
		mXMax = x + w;
		mYMin = y - h;
		mYMax = y + h;
	}

	protected float boundX(float pX) { return mBoundsEnabled ? bound(pX, getWidth() / 2, mBoundsXMin, mBoundsXMax) : pX; }
	protected float boundY(float pY) { return mBoundsEnabled ? bound(pY, getHeight() / 2, mBoundsYMin, mBoundsYMax) : pY; }
	private static float bound(float pCenter, float pHalf, float pMin, float pMax) { return Math.max(pMin + pHalf, Math.min(pMax - pHalf, pCenter)); }

	public void setBounds(float pXMin, float pYMin, float pXMax, float pYMax) {
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) { mBoundsEnabled = pBoundsEnabled; }
	public void setHUD(HUD pHUD) { mHUD = pHUD; }
	public HUD getHUD() { return mHUD; }
	public void setChaseEntity(Entity pChaseEntity) { mChaseEntity = pChaseEntity; }

	public void onUpdate(float pSeconds) {
		Entity e = mChaseEntity;
		if (e != null) setCenter(e.getX() + e.getWidth() / 2, e.getY() + e.getHeight() / 2);
		if (mHUD != null) mHUD.onUpdate(pSeconds);
	}
}
