// Stand-in for AndEngine (GLES2): texture region. No GL, no drawing, no sound device.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	ITextureRegion deepCopy();
}
