// Stand-in for AndEngine (GLES2): parallax background moving by itself. No GL, no drawing, no sound device.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	private float mParallaxChangePerSecond;

	public AutoParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void setParallaxChangePerSecond(float pParallaxChangePerSecond) { mParallaxChangePerSecond = pParallaxChangePerSecond; }

	@Override
	public void onUpdate(float pSeconds) {
		super.onUpdate(pSeconds);
		mParallaxValue += mParallaxChangePerSecond * pSeconds;
	}
}
