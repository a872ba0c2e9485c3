// Stand-in for AndEngine (GLES2): font manager (empty). No GL, no drawing, no sound device.
package org.andengine.opengl.font;

public class FontManager {}
