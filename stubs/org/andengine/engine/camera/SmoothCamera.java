// Stand-in for AndEngine (GLES2): camera gliding to its target at a capped speed. No GL, no drawing, no sound device.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	private final float mMaxVelocityX, mMaxVelocityY;
	private float mTargetCenterX, mTargetCenterY;

	/**
	 * Ignores pMaxZoomFactorChange; AndEngine's SmoothCamera uses it to cap how fast zoom changes.
	 */
	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mTargetCenterX = getCenterX();
		mTargetCenterY = getCenterY();
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		mTargetCenterX = boundX(pCenterX);
		mTargetCenterY = boundY(pCenterY);
	}

	@Override
	public void onUpdate(float pSeconds) {
		super.onUpdate(pSeconds);
		super.setCenter(step(getCenterX(), mTargetCenterX, mMaxVelocityX * pSeconds),
				step(getCenterY(), mTargetCenterY, mMaxVelocityY * pSeconds));
	}

	private static float step(float pFrom, float pTo, float pMax) { return Math.abs(pTo - pFrom) <= pMax ? pTo : pFrom + Math.signum(pTo - pFrom) * pMax; }
}
