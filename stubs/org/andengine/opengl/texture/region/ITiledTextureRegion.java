// Stand-in for AndEngine (GLES2): tiled texture region; sizes are one tile's. No GL, no drawing, no sound device.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	@Override
	ITiledTextureRegion deepCopy();
}
