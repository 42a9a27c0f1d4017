/*
 * Startup step that asks LiveConfigManager to refresh the gift config, always returning true.
 */
package com.tencent.liveassistant.startup.step;

import com.tencent.liveassistant.helper.manager.LiveConfigManager;

public class ReportStep extends Step {
    @Override
    protected boolean doStep() {
        LiveConfigManager.INSTANCE.updateGiftConfig();
        return true;
    }
}
