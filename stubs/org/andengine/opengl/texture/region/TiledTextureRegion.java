// Stand-in for AndEngine (GLES2): tiled texture region: tile size and tile count. No GL, no drawing, no sound device.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mTileWidth, mTileHeight;
	private final int mTileCount;

	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileCount = pTileCount;
	}

	public float getWidth() { return mTileWidth; }
	public float getHeight() { return mTileHeight; }
	public int getTileCount() { return mTileCount; }
	public TiledTextureRegion deepCopy() { return new TiledTextureRegion(mTileWidth, mTileHeight, mTileCount); }
}
