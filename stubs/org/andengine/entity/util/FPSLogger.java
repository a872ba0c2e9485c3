// Stand-in for AndEngine (GLES2): frame rate logger. No GL, no drawing, no sound device.
package org.andengine.entity.util;

import android.util.Log;
import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private float mSeconds;
	private int mFrames;

	@Override
	public void onUpdate(float pSeconds) {
		mFrames++;
		mSeconds += pSeconds;
		if (mSeconds >= 5) {
			Log.d("AndEngine", "FPS: " + mFrames / mSeconds);
			reset();
		}
	}

	@Override
	public void reset() {
		mFrames = 0;
		mSeconds = 0;
	}
}
