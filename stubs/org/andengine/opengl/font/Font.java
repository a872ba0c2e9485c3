// Stand-in for AndEngine (GLES2): font: size and colour. No GL, no drawing, no sound device.
package org.andengine.opengl.font;

public class Font {
	private final float mSize;
	private final int mColor;

	Font(float pSize, int pColor) {
		mSize = pSize;
		mColor = pColor;
	}

	public float getSize() { return mSize; }
	public int getColor() { return mColor; }
	public void load() {}
}
