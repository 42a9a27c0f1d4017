/*
 * Startup director for the main process. It marks STEP_BEGIN, has StepFactory build one command
 * named "main_step_app_create" from the step-name array, runs it and then marks STEP_END.
 */
package com.tencent.liveassistant.startup.director;

import com.tencent.liveassistant.startup.step.StepFactory;

public class MainStartupDirector extends StartupDirector {

    public static final String TAG = "MainStartupDirector";

    private final String[] steps = {"step_log",
            "step_wns",
            "step_common",
            "step_config",
            "step_activity_count",
            "step_account",
            "step_update",
            "",
            "",
            "step_danmaku",
            "step_manager",
            "step_privilege",
            "step_badge",
            "step_gift",
            "step_fresco",
            "step_push",
            "global_heart_beat",
    };


    @Override
    public void runSteps() {
        setStep(STEP_BEGIN);
        // The boolean from execute2 is discarded, so STEP_END is set whether or not the steps
        // report success, unless the call throws.
        StepFactory.createCommand("main_step_app_create", steps).execute2();
        setStep(STEP_END);
    }
}
