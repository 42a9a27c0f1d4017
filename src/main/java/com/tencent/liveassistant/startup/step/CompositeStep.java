/*
 * Step that runs a list of step names through StepFactory in array order. It stops at the first
 * child whose execute2 returns false, which includes a child that threw, since execute2 catches
 * exceptions. An empty list returns true.
 */
package com.tencent.liveassistant.startup.step;

import android.text.TextUtils;

public class CompositeStep extends Step {

    private String name;

    public CompositeStep(String[] steps) {
        this.steps = steps;
    }

    public CompositeStep(String name, String[] steps) {
        this.name = name;
        this.steps = steps;
    }

    /**
     * Field initialisers run before constructor bodies, so the constructors' assignment replaces
     * this empty default.
     */
    private String[] steps = {};

    @Override
    protected boolean doStep() {
        for (String step : steps) {
            if (!StepFactory.createStep(step).execute2()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getName() {
        // Without a name, the steps {"step_log", "step_common"} give the name
        // "step_log|step_common".
        return !TextUtils.isEmpty(name) ? name : TextUtils.join("|", this.steps);
    }
}
