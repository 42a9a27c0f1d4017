package com.tencent.liveassistant.startup.step;

import com.tencent.liveassistant.config.LiveConfigLoader;

public class ReportStep extends Step {
    @Override
    protected boolean doStep() {
        LiveConfigLoader.INSTANCE.updateGiftConfig();
        return true;
    }
}
