// Stand-in for AndEngine (GLES2): texture region of a given size. No GL, no drawing, no sound device.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;

	public TextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public TextureRegion deepCopy() { return new TextureRegion(mWidth, mHeight); }
}
