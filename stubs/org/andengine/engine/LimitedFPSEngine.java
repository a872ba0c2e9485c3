// Stand-in for AndEngine (GLES2): frame-rate engine; nothing sleeps. No GL, no drawing, no sound device.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) { super(pEngineOptions); }
}
