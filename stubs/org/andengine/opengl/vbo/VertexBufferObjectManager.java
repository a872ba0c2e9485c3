// Stand-in for AndEngine (GLES2): vertex buffer manager (empty). No GL, no drawing, no sound device.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {}
