/*
 * Startup step that initialises CommonManager with the application and routes ReportManager output
 * to a new LogReporter, always returning true.
 */
package com.tencent.liveassistant.startup.step;

import app.common.CommonManager;
import app.live.mask.ReportManager;
import com.tencent.liveassistant.util.LogReporter;

public class ServiceInitStep extends Step {

    @Override
    protected boolean doStep() {
        CommonManager.getInstance().init(getApplication());
        ReportManager.INSTANCE.setReporter(new LogReporter());
        return true;
    }
}
