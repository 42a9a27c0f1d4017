/*
 * Startup step that asks LiveConfigManager to refresh the privilege config and always reports
 * success.
 */
package com.tencent.liveassistant.startup.step;

import com.tencent.liveassistant.helper.manager.LiveConfigManager;

public class DebugStep extends Step {
    @Override
    protected boolean doStep() {
        LiveConfigManager.INSTANCE.updatePrivilegeConfig();
        return true;
    }
}
