// Stand-in for AndEngine (GLES2): regions sized from the PNG header of an asset. No GL, no drawing, no sound device.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		if (!pAssetBasePath.endsWith("/")) throw new IllegalArgumentException("pAssetBasePath must end with '/'");
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		int[] size = size(pAtlas, pContext, pAssetPath, pX, pY);
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pTileColumns, int pTileRows) {
		int[] size = size(pAtlas, pContext, pAssetPath, pX, pY);
		return new TiledTextureRegion((float) size[0] / pTileColumns, (float) size[1] / pTileRows, pTileColumns * pTileRows);
	}

	/** Width and height from the IHDR chunk; the image placed at (x, y) must fit the atlas. */
	private static int[] size(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		String path = sAssetBasePath + pAssetPath;
		ByteBuffer header = ByteBuffer.allocate(24);
		try (InputStream in = pContext.getAssets().open(path)) {
			new DataInputStream(in).readFully(header.array());
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + path, e);
		}
		// Only PNG is accepted here; AndEngine reads sizes with Android's BitmapFactory, which
		// also takes formats such as JPEG.
		if (header.getInt(0) != 0x89504E47) throw new IllegalArgumentException("Not a PNG: " + path);
		int w = header.getInt(16), h = header.getInt(20);
		if (pX < 0 || pY < 0 || pX + w > pAtlas.getWidth() || pY + h > pAtlas.getHeight()) throw new IllegalArgumentException(path + " (" + w + "x" + h + ") does not fit its atlas");
		return new int[] { w, h };
	}
}
