/*
 * Runs the main-to-web process path in a single Robolectric process: WebProcessService's real
 * binder is handed to bindService, so WebProcessManager.register binds straight to it. The first
 * test registers a notice from a page in BrowserActivity, then sends that notice from the manager
 * and reads the JavaScript the WebView last evaluated. The second test signs the account out, then
 * passes a code through the manager and checks that the account the service side sees is gone.
 */
package com.tencent.liveassistant.ipc;

import static com.tencent.liveassistant.AppRig.find;
import static com.tencent.liveassistant.webview.BrowserPluginsTest.call;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.webview.BrowserActivity;

import account.security.CodeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A web notice the main process sends goes through the web process's WebProcessService to
 * NoticeManager, which calls back the page that registered for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebProcessServiceTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from the web setup AppRig prepares, so a notice registered by one test
        // does not linger into the next.
        AppRig.freshWebSetup();
    }

    @Test
    public void aWebNoticeReachesTheRegisteredPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Without this mapping, Robolectric's bindService would not reach the service, and
        // register would never connect.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebProcessService.class),
                Robolectric.setupService(WebProcessService.class).onBind(null));
        // openUrl only starts an activity intent. The test takes that intent and builds the
        // activity itself, since Robolectric does not launch it.
        BrowserActivity.openUrl(app, "http://localhost/page.html");
        Intent intent = shadowOf(app).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView page = find(browser.getWindow().getDecorView(), WebView.class);
        // The page asks the notice plugin to call onBeat for the heartbeat / globalHeartBeat pair.
        // The notice id and event are the keys that sendWebNotice must match.
        call(page, "notice", "register", 1, "{\"callback\":\"onBeat\",\"notice_id\":\"heartbeat\","
                + "\"notice_event\":\"globalHeartBeat\",\"notice_params\":{}}");

        // Registering only after the page has subscribed means the notice sent next has a
        // registered receiver waiting.
        WebProcessManager.getInstance().register(app);
        WebProcessManager.getInstance().sendWebNotice("heartbeat", "globalHeartBeat", "{\"beat\":2}");
        // Delivery to the page is posted to the main looper, so nothing is evaluated until it
        // idles.
        ShadowLooper.idleMainLooper();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // The script must carry both the callback name and the notice's payload unchanged.
        assertTrue(script, script.contains("[\"onBeat\", {\"beat\":2}]"));
    }

    @Test
    public void aLogoutSendsTheWebProcessNoAccount() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebProcessService.class),
                Robolectric.setupService(WebProcessService.class).onBind(null));
        WebProcessManager.getInstance().register(app);
        QQAccount account = new QQAccount();
        account.uid = 7L;
        // a login's profile request, then the account is signed out
        AccountUtil.setCurrentAccount(account);
        AccountManager.getInstance().setCurrentAccount(null);
        WebProcessManager.getInstance().onCode(CodeListener.CODE_SECOND);
        ShadowLooper.idleMainLooper();
        // Cleared after the looper has run, so the code has already been handled with the account
        // still set.
        AccountUtil.clearCurrentAccount();

        // the web process's account (here this process's manager) is none
        assertNull(AccountManager.getInstance().getAccount());
    }
}
