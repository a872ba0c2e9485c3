// Stand-in for AndEngine (GLES2): screen orientation. No GL, no drawing, no sound device.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
