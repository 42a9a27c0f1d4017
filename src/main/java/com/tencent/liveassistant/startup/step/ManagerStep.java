/*
 * Startup step that starts the global hint config fetch, registers the returned disposable with
 * the application, sets up the PK manager, and reports success without checking either result.
 */
package com.tencent.liveassistant.startup.step;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.config.GlobalHintManager;
import com.tencent.liveassistant.config.PkManager;

public class ManagerStep extends Step {
    @Override
    protected boolean doStep() {
        // 全局提示文案配置
        LiveAssistantApplication.getInstance().addDisposable(GlobalHintManager.getInstance().fetchConfig());
        PkManager.INSTANCE.setup();
        return true;
    }
}
