// Stand-in for AndEngine (GLES2): font. No GL, no drawing, no sound device.
package org.andengine.opengl.font;

public class Font {
	Font() {}
	public void load() {}
}
