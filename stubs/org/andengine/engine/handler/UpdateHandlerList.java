// Stand-in for AndEngine (GLES2): list of update handlers. No GL, no drawing, no sound device.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	public UpdateHandlerList(int pCapacity) { super(pCapacity); }

	@Override
	public void onUpdate(float pSeconds) {
		for (IUpdateHandler h : toArray(new IUpdateHandler[0])) {
			if (contains(h)) h.onUpdate(pSeconds);
		}
	}

	@Override
	public void reset() {
		for (IUpdateHandler h : toArray(new IUpdateHandler[0])) h.reset();
	}
}
