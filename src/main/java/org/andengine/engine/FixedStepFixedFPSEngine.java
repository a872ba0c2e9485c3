/*
 * Runs two fixed-rate clocks from one stream of elapsed nanoseconds. One accumulator drives its
 * own list of constant update handlers in steps of 1e9 / pStepsPerSecond ns. The other drives the
 * base Engine update in steps of 1e9 / pStepsPerSecond_FPS ns. Each accumulator carries its
 * leftover time into the next frame, so no time is lost between calls.
 */
package org.andengine.engine;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;

public class FixedStepFixedFPSEngine extends Engine {

    private final UpdateHandlerList mConstantUpdateHandlers = new UpdateHandlerList(8);

    private final long mStepLength;
    private final long mStepLength_FPS;
    private long mSecondsElapsedAccumulator;
    private long mSecondsElapsedAccumulator_FPS;


    public FixedStepFixedFPSEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond, final int pStepsPerSecond_FPS) {
        super(pEngineOptions);
        // Integer division truncates: 60 steps per second gives 16666666 ns. A rate of zero throws
        // ArithmeticException.
        this.mStepLength = 1000000000L / pStepsPerSecond;
        this.mStepLength_FPS = 1000000000L / pStepsPerSecond_FPS;
    }

    @Override
    public void onUpdate(final long pNanosecondsElapsed) throws InterruptedException {
        this.mSecondsElapsedAccumulator += pNanosecondsElapsed;

        final long stepLength = this.mStepLength;

        // Runs zero or more whole steps per frame. With a 40 ms frame and a 16.67 ms step, it runs
        // two steps and keeps about 6.67 ms for the next call.
        while(this.mSecondsElapsedAccumulator >= stepLength) {
            // Every step reports the same fixed length in seconds, whatever the frame's real
            // duration was.
            final float pSecondsElapsed = stepLength * 0.000000001f;
            this.onConstantUpdateUpdateHandlers(pSecondsElapsed);
            this.mSecondsElapsedAccumulator -= stepLength;
        }



        this.mSecondsElapsedAccumulator_FPS += pNanosecondsElapsed;

        final long stepLength_FPS = this.mStepLength_FPS;


        while(this.mSecondsElapsedAccumulator_FPS >= stepLength_FPS) {
            // The base update gets the fixed FPS step instead of the real elapsed time, so its
            // handlers always see a constant delta.
            super.onUpdate(stepLength_FPS);
            this.mSecondsElapsedAccumulator_FPS -= stepLength_FPS;
        }
    }


    protected void onConstantUpdateUpdateHandlers(final float pSecondsElapsed) {
        this.mConstantUpdateHandlers.onUpdate(pSecondsElapsed);
    }


    public void registerConstantUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mConstantUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterConstantUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mConstantUpdateHandlers.remove(pUpdateHandler);
    }

    public void clearConstantUpdateHandlers() {
        this.mConstantUpdateHandlers.clear();
    }

}
