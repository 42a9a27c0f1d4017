/*
 * Step that does nothing and always succeeds, usable wherever a step object is required.
 */
package com.tencent.liveassistant.startup.step;

public class NoopStep extends Step {

    @Override
    protected boolean doStep() {
        return true;
    }
}
