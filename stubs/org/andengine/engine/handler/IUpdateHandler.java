// Stand-in for AndEngine (GLES2): update handler. No GL, no drawing, no sound device.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSeconds);

	void reset();
}
