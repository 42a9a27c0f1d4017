package com.tencent.liveassistant.startup.step;

import com.tencent.liveassistant.config.LiveConfigLoader;

public class DebugStep extends Step {
    @Override
    protected boolean doStep() {
        LiveConfigLoader.INSTANCE.updatePrivilegeConfig();
        return true;
    }
}
