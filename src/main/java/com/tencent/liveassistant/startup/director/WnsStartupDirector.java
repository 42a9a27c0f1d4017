/*
 * Runs a three-entry step list as one StepFactory command named "wns_step_app_create" and never
 * touches the step state.
 */
package com.tencent.liveassistant.startup.director;

import com.tencent.liveassistant.startup.step.StepFactory;

public class WnsStartupDirector extends StartupDirector {
    public static final String TAG = "WnsStartupDirector";

    private final static String[] steps = {"step_log",
            "",
            "step_common",
    };

    @Override
    public void runSteps() {
        StepFactory.createCommand("wns_step_app_create", steps).execute2();
    }
}
