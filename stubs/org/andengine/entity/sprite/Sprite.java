// Stand-in for AndEngine (GLES2): sprite, a box that is a touch area. No GL, no drawing, no sound device.
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
	private final float mWidth, mHeight;
	private final ITextureRegion mTextureRegion;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVBOM) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVBOM);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVBOM) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() { return mTextureRegion; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * getScaleX(); }
	public float getHeightScaled() { return mHeight * getScaleY(); }

	/** Never called: there is no renderer. */
	protected void preDraw(GLState pGLState, Camera pCamera) {}

	/** Unscaled box; offsets of parents up to the scene are added. */
	@Override
	public boolean contains(float pX, float pY) {
		float x = getX(), y = getY();
		for (Entity p = getParent(); p != null && !(p instanceof Scene); p = p.getParent()) {
			x += p.getX();
			y += p.getY();
		}
		return pX >= x && pX <= x + mWidth && pY >= y && pY <= y + mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		return new float[] { pX - getX(), pY - getY() };
	}
}
