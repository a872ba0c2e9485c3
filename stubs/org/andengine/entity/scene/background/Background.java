// Stand-in for AndEngine (GLES2): plain scene background. No GL, no drawing, no sound device.
package org.andengine.entity.scene.background;

public class Background {
	public Background() {}
	public Background(float pRed, float pGreen, float pBlue) {}
	public void onUpdate(float pSeconds) {}
}
