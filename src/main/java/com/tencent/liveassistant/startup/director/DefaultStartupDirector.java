/*
 * Hands its fixed five-entry step array to StepFactory as one command named "default_step_all" and
 * runs it. The result is ignored and getStep is never updated.
 */
package com.tencent.liveassistant.startup.director;

import com.tencent.liveassistant.startup.step.StepFactory;

public class DefaultStartupDirector extends StartupDirector {

    private final String[] steps = {"", "", "", "", ""};


    @Override
    public void runSteps() {
        StepFactory.createCommand("default_step_all", steps).execute2();
    }
}
