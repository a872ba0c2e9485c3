/*
 * Each loader makes its own bitmap atlas at the size the caller gives, places one asset region at
 * the atlas origin, and loads the atlas into the engine's texture manager before returning the
 * region. loadFont works the same way: it builds a bold font from the default typeface on its own
 * atlas and loads it before returning.
 */
package common;

import android.graphics.Typeface;

import com.example.mario.Mario;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Texture and font loading shared by TextureManager. Paths are relative to the asset base path
 * that the caller set last.
 */
public class Utility {

	public static ITextureRegion loadTexture(int atlasWidth, int atlasHeight, String path, Mario mario) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(mario.getTextureManager(), atlasWidth, atlasHeight);
		// The region sits at (0, 0), so the atlas has to be at least as large as the image, and
		// each atlas holds exactly one image.
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, mario, path, 0, 0);
		atlas.load();
		return region;
	}

	public static ITiledTextureRegion loadTiledTexture(int atlasWidth, int atlasHeight, int columns, int rows,
			String path, Mario mario) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(mario.getTextureManager(), atlasWidth, atlasHeight);
		// columns and rows split the image into equal tiles; for example, a 100 by 40 image with
		// 10 columns and 4 rows gives tiles of 10 by 10 pixels.
		ITiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, mario,
				path, 0, 0, columns, rows);
		atlas.load();
		return region;
	}

	public static Font loadFont(int size, int color, Mario mario) {
		// The font is anti-aliased (the true argument), and its glyphs are drawn into a 256 by 256
		// texture made for this font alone.
		Font font = FontFactory.create(mario.getFontManager(), mario.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), size, true, color);
		font.load();
		return font;
	}
}
