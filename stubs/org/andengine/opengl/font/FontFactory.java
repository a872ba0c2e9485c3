// Stand-in for AndEngine (GLES2): font factory. No GL, no drawing, no sound device.
package org.andengine.opengl.font;

import android.graphics.Typeface;
import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) { return new Font(); }
}
