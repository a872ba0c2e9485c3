// Stand-in for AndEngine (GLES2): GL state. No GL, no drawing, no sound device.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {}
}
