/*
 * Follows a presented view from the opening page to its panel activity and back. The page's bridge
 * call makes BrowserActivity start TransBrowserActivity, the test builds that activity from the
 * recorded Intent, and a call made inside the panel finishes it while the opener stays open. Two
 * paths are covered: a web panel loaded into a WebView, and a Weex panel whose bridge call comes
 * through JSBridgeModule.
 */
package com.tencent.liveassistant.webview;

import static com.tencent.liveassistant.AppRig.find;
import static com.tencent.liveassistant.webview.BrowserPluginsTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.taobao.weex.WXSDKManager;
import com.tencent.liveassistant.AppRig;
import com.tencent.vas.weex.module.JSBridgeModule;
import com.tencent.vas.weex.view.WeexView;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page's biz.openPresentedView opens its panel page in TransBrowserActivity, whose own page
 * closes it with biz.closePresentedView.
 */
@RunWith(RobolectricTestRunner.class)
public class TransBrowserActivityTest {
    /**
     * Only its urls are used; no response is enqueued for either page.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        AppRig.freshWebSetup();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void presentedViewOpensAsAPanelAndClosesItself() throws Exception {
        server.start();
        BrowserActivity.openUrl(RuntimeEnvironment.getApplication(), server.url("/index.html").toString());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView page = find(browser.getWindow().getDecorView(), WebView.class);

        String panelUrl = server.url("/panel.html").toString();
        // The web key carries the panel url, and callback names the page function that receives
        // the result.
        String script = call(page, "biz", "openPresentedView", 1, "{\"web\":\"" + panelUrl + "\",\"callback\":\"onOpen\"}");
        // The result object uses single quotes, so the expected text must match those quotes
        // exactly.
        assertTrue(script, script.contains("\"onOpen\", {'result':0}"));
        // The panel is started from the browser activity, so its Intent is read from the browser's
        // shadow and not from the application's.
        Intent opened = shadowOf(browser).getNextStartedActivity();
        assertEquals(TransBrowserActivity.class.getName(), opened.getComponent().getClassName());

        TransBrowserActivity panel = Robolectric.buildActivity(TransBrowserActivity.class, opened).setup().get();
        WebView panelPage = find(panel.getWindow().getDecorView(), WebView.class);
        // The panel's WebView loads the url given under web unchanged.
        assertEquals(panelUrl, shadowOf(panelPage).getLastLoadedUrl());
        assertFalse(panel.isFinishing());
        call(panelPage, "biz", "closePresentedView", 2, "{}");
        assertTrue(panel.isFinishing());
        // Closing the panel must leave the opening browser running.
        assertFalse(browser.isFinishing());
    }

    @Test
    public void aWeexPresentedViewOpensAsAPanelAndItsBridgeCallClosesIt() throws Exception {
        server.start();
        BrowserActivity.openUrl(RuntimeEnvironment.getApplication(), server.url("/index.html").toString());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView page = find(browser.getWindow().getDecorView(), WebView.class);

        String bundle = server.url("/panel.js").toString();
        // With isWeex set to 1, the bundle url is taken from the weex key instead of web; no
        // callback is given, so the result is not read.
        call(page, "biz", "openPresentedView", 1, "{\"isWeex\":1,\"weex\":\"" + bundle + "\"}");
        Intent opened = shadowOf(browser).getNextStartedActivity();
        // The started Intent must carry builder_type 2 and the bundle url under js_bundle.
        assertEquals(2, opened.getIntExtra("builder_type", 0));
        assertEquals(bundle, opened.getStringExtra("js_bundle"));
        TransBrowserActivity panel = Robolectric.buildActivity(TransBrowserActivity.class, opened).setup().get();
        WeexView weex = find(panel.getWindow().getDecorView(), WeexView.class);

        // No Weex runtime here: the bundle's render fails, and the page's bridge calls still reach the app.
        JSBridgeModule module = new JSBridgeModule();
        // The module is tied to the SDK instance that the panel's WeexView created, looked up by
        // its instance id, so the call is routed to this panel.
        module.mWXSDKInstance = WXSDKManager.getInstance().getSDKInstance(weex.getInstanceId());
        // The url has the same jsbridge form as on the web path; the other two arguments are
        // passed as null.
        module.call("jsbridge://biz/closePresentedView/2/" + Uri.encode("{}"), null, null);
        ShadowLooper.idleMainLooper();
        // Idling the looper first lets the queued close run before finishing is checked.
        assertTrue(panel.isFinishing());
    }
}
