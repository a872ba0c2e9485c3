// Stand-in for AndEngine (GLES2): touch options, accepted and ignored. No GL, no drawing, no sound device.
package org.andengine.engine.options;

public class TouchOptions {
	public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {}
}
