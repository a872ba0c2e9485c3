// Stand-in for AndEngine (GLES2): sprite stepping through tiles. No GL, no drawing, no sound device.
package org.andengine.entity.sprite;

import java.util.Arrays;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex, mFirstTileIndex, mLastTileIndex;
	private long[] mFrameDurations;
	private boolean mLoop, mAnimationRunning;
	private float mFrameElapsedMs;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVBOM) { super(pX, pY, pTiledTextureRegion, pVBOM); }
	public ITiledTextureRegion getTiledTextureRegion() { return (ITiledTextureRegion) getTextureRegion(); }
	public int getTileCount() { return getTiledTextureRegion().getTileCount(); }
	/**
	 * Only the index is stored in this stub, unlike AndEngine, where setting it also changes which
	 * tile of the region the sprite draws.
	 */
	public void setCurrentTileIndex(int pTileIndex) { mCurrentTileIndex = pTileIndex; }
	public int getCurrentTileIndex() { return mCurrentTileIndex; }
	public void animate(long pFrameDurationEach) { animate(pFrameDurationEach, true); }

	public void animate(long pFrameDurationEach, boolean pLoop) {
		long[] durations = new long[getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, durations.length - 1, pLoop);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoop = pLoop;
		mCurrentTileIndex = pFirstTileIndex;
		mFrameElapsedMs = 0;
		mAnimationRunning = true;
	}

	public void stopAnimation() { mAnimationRunning = false; }

	public void stopAnimation(int pTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	public boolean isAnimationRunning() { return mAnimationRunning; }

	@Override
	protected void onManagedUpdate(float pSeconds) {
		if (mAnimationRunning) {
			mFrameElapsedMs += pSeconds * 1000;
			long d;
			while (mAnimationRunning && mFrameElapsedMs >= (d = Math.max(1, mFrameDurations[mCurrentTileIndex - mFirstTileIndex]))) {
				mFrameElapsedMs -= d;
				if (mCurrentTileIndex < mLastTileIndex) {
					mCurrentTileIndex++;
				} else if (mLoop) {
					mCurrentTileIndex = mFirstTileIndex;
				} else {
					mAnimationRunning = false;
				}
			}
		}
		super.onManagedUpdate(pSeconds);
	}
}
