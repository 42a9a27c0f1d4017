/*
 * Startup director for the web process. It sets WXEnvironment.sWebProcess, runs its short step
 * list as the "web_step_app_create" command, and only then pre-initialises the WebView helper.
 */
package com.tencent.liveassistant.startup.director;

import com.taobao.weex.WXEnvironment;
import com.tencent.liveassistant.startup.step.StepFactory;
import com.tencent.liveassistant.webview.WebViewHelper;

public class WebStartupDirector extends StartupDirector {

    public static final String TAG = "WnsStartupDirector";

    private final static String[] steps = {"step_log",
            "",
            "step_common",
            "step_fresco",
            "",
    };

    @Override
    public void runSteps() {
        // This is set before the steps run, so anything they initialise already sees the flag.
        WXEnvironment.sWebProcess = true;
        StepFactory.createCommand("web_step_app_create", steps).execute2();
        WebViewHelper.getInstance().preInit();
    }
}
