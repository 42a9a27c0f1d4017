/*
 * Base class whose subclasses run startup steps in runSteps and may record progress with setStep.
 */
package com.tencent.liveassistant.startup.director;

public abstract class StartupDirector {
    public static final String TAG = "StartupDirector";

    static final int STEP_BEGIN = 0;
    static final int STEP_END = 1;

    abstract public void runSteps();

    /**
     * This starts at 0, which equals STEP_BEGIN, so getStep reports STEP_BEGIN before any setStep
     * call.
     */
    private int step;

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
