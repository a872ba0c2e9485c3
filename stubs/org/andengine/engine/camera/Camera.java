// Stand-in for AndEngine (GLES2): camera, a view rectangle in scene units. No GL, no drawing, no sound device.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private float mXMin, mXMax, mYMin, mYMax;
	private float mBoundsXMin, mBoundsXMax, mBoundsYMin, mBoundsYMax;
	private boolean mBoundsEnabled;
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mXMax = pX + pWidth;
		mYMin = pY;
		mYMax = pY + pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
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
	/**
	 * When the bounds are narrower than the view this puts the view's edge on the bounds' minimum,
	 * whereas AndEngine's BoundCamera centres it on the bounds.
	 */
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

	public void onUpdate(float pSeconds) {
		if (mHUD != null) mHUD.onUpdate(pSeconds);
	}
}
