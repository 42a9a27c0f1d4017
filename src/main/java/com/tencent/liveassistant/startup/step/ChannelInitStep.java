/*
 * Startup step that initialises ActivityStateManager with the distribution channel read from the
 * application context, always returning true.
 */
package com.tencent.liveassistant.startup.step;

import app.util.NetworkUtils;
import com.tencent.liveassistant.util.ActivityStateManager;

public class ChannelInitStep extends Step {

    @Override
    protected boolean doStep() {

        ActivityStateManager.init(NetworkUtils.getChannel(getContext()));
        return true;
    }
}
