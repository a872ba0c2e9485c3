// Stand-in for AndEngine (GLES2): texture manager (empty holder). No GL, no drawing, no sound device.
package org.andengine.opengl.texture;

public class TextureManager {}
