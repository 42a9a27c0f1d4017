/*
 * Startup step that registers a new PushDispatcher as a listener on the PushManager singleton,
 * always returning true.
 */
package com.tencent.liveassistant.startup.step;

import com.tencent.liveassistant.push.PushDispatcher;

import e.j.l.b.push.PushManager;

public class PushStep extends Step {

    private static final String TAG = "PushStep";

    @Override
    protected boolean doStep() {
        PushManager.getInstance().addListener(new PushDispatcher());
        return true;
    }


}
