package org.andengine.engine;

import static org.junit.Assert.assertEquals;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.junit.Test;

public class FixedStepFixedFPSEngineTest {

	static class Counter implements IUpdateHandler {
		int calls;
		float seconds;

		@Override
		public void onUpdate(float pSecondsElapsed) {
			calls++;
			seconds += pSecondsElapsed;
		}

		@Override
		public void reset() {
		}
	}

	@Test
	public void runsWholeStepsOnlyAndCarriesTheRest() throws InterruptedException {
		// 100 steps per second = 10 ms steps; 50 frames per second = 20 ms frames.
		FixedStepFixedFPSEngine engine = new FixedStepFixedFPSEngine(new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(1024, 600),
				new Camera(0, 0, 1024, 600)), 100, 50);
		Counter step = new Counter();
		Counter frame = new Counter();
		engine.registerConstantUpdateHandler(step);
		engine.registerUpdateHandler(frame);

		engine.onUpdate(25000000L); // 2 steps, 1 frame; 5 ms left over on both
		assertEquals(2, step.calls);
		assertEquals(1, frame.calls);
		engine.onUpdate(15000000L); // 5 + 15 = 20 ms: 2 steps, 1 frame
		assertEquals(4, step.calls);
		assertEquals(2, frame.calls);
		engine.onUpdate(5000000L); // below one step: nothing runs
		assertEquals(4, step.calls);
		assertEquals(2, frame.calls);
		engine.onUpdate(15000000L); // 5 + 15 = 20 ms again
		assertEquals(6, step.calls);
		assertEquals(3, frame.calls);

		// Each call got exactly one fixed step: 10 ms or 20 ms, never the real elapsed time.
		assertEquals(0.06f, step.seconds, 1e-6f);
		assertEquals(0.06f, frame.seconds, 1e-6f);

		engine.unregisterConstantUpdateHandler(step);
		engine.onUpdate(20000000L);
		assertEquals(6, step.calls);
		assertEquals(4, frame.calls);
	}
}
