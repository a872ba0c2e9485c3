// Stand-in for AndEngine (GLES2): audio options, accepted and ignored. No GL, no drawing, no sound device.
package org.andengine.engine.options;

public class AudioOptions {
	public void setNeedsMusic(boolean pNeedsMusic) {}
	public void setNeedsSound(boolean pNeedsSound) {}
}
