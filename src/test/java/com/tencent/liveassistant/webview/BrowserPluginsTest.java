/*
 * Opens BrowserActivity on a MockWebServer page and calls the bridge the way a page would, by
 * feeding jsbridge URLs to the WebView client. The static call helper returns the last evaluated
 * JavaScript so that tests can read each answer, and TransBrowserActivityTest reuses it. Tests
 * check title buttons that the page sets and their click callbacks, and the exact set of plugin
 * names on the CustomWebView's engine. They also check answers from the data and app modules, the
 * tracer entry for an unknown module, and a download recorded by AppDownloadManager.
 */
package com.tencent.liveassistant.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.appreport.AppDownloadManager;
import com.tencent.liveassistant.webview.plugin.UiApiPlugin;
import com.tencent.vas.component.webview.ui.CustomWebView;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import jsbridge.plugin.JsPlugin;

import okhttp3.mockwebserver.MockResponse;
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
 * BrowserActivity as the app opens it: the plugin list WebViewHelper builds reaches the page's
 * engine, so the page's data and app calls are answered, and an unknown module is not supported.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserPluginsTest {
    /**
     * Started inside open, after its one HTML response has been enqueued, and shut down after each
     * test.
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

    /**
     * Unlike the helper in BrowserActivityTest, this one does not assert that the client took the
     * URL, so a call to an unknown module still goes through. It returns the last evaluated
     * script, which is still the previous answer when a call evaluates nothing new.
     */
    public static String call(WebView view, String module, String method, int seq, String json) {
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "jsbridge://" + module + "/" + method + "/" + seq + "/" + Uri.encode(json));
        ShadowLooper.idleMainLooper();
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    /**
     * The response is enqueued before start. openUrl is given the application context, so the
     * Intent is read from the application's shadow and not from an activity's shadow.
     */
    private BrowserActivity open() throws Exception {
        server.enqueue(new MockResponse().setBody("<html><body>page</body></html>"));
        server.start();
        BrowserActivity.openUrl(RuntimeEnvironment.getApplication(), server.url("/index.html").toString());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void titleButtonsSetByThePageShowAndCallItBack() throws Exception {
        BrowserActivity browser = open();
        WebView view = AppRig.find(browser.getWindow().getDecorView(), WebView.class);
        call(view, "ui", "setTitleButtons", 1,
                "{\"left\":{\"title\":\"Leave\",\"callback\":\"onLeave\"},\"right\":{\"title\":\"Share\",\"callback\":\"onShare\"}}");
        View decor = browser.getWindow().getDecorView();
        assertNotNull(AppRig.withText(decor, "Share"));
        assertNotNull(AppRig.withText(decor, "Leave"));

        AppRig.withText(decor, "Share").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(view).getLastEvaluatedJavascript(), shadowOf(view).getLastEvaluatedJavascript().contains("onShare"));
        AppRig.withText(decor, "Leave").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(view).getLastEvaluatedJavascript(), shadowOf(view).getLastEvaluatedJavascript().contains("onLeave"));
    }

    @Test
    public void everyBuiltPluginIsRegisteredAndAnswersThePage() throws Exception {
        BrowserActivity browser = open();
        WebView view = AppRig.find(browser.getWindow().getDecorView(), WebView.class);
        CustomWebView host = null;
        // Climbs from the WebView through its parents until it finds a CustomWebView or passes the
        // root. The WebView itself is checked first, so it may be the host.
        for (View v = view; host == null && v != null; v = (View) v.getParent()) {
            host = v instanceof CustomWebView ? (CustomWebView) v : null;
        }
        assertNotNull(host);

        Map<String, JsPlugin> plugins = host.getPluginEngine().getPlugins();
        // Both sides are compared as sorted sets so that registration order does not matter, while
        // any added or missing plugin name fails the test.
        assertEquals(new TreeSet<>(Arrays.asList("app", "biz", "data", "itlogin", "nativeComponent",
                "notice", "sonic", "ui", "wns")), new TreeSet<>(plugins.keySet()));
        assertTrue(plugins.get("ui") instanceof UiApiPlugin);

        String script = call(view, "data", "getUserInfo", 1, "{\"callback\":\"onUser\"}");
        // Only the callback name and the presence of the login_type key are checked; no user field
        // values are compared.
        assertTrue(script, script.contains("\"onUser\", {\"login_type\":"));
        script = call(view, "app", "isAppInstalled", 2,
                "{\"identifier\":\"" + browser.getPackageName() + "\",\"callback\":\"onApp\"}");
        // The app asks about its own package name, so that package is installed and the answer is
        // true.
        assertTrue(script, script.contains("[\"onApp\", true]"));
        // The unknown module evaluates no script, so the last script is still the isAppInstalled
        // answer. The refusal shows only in the tracer's events.
        assertEquals(script, call(view, "nosuch", "doIt", 3, "{\"callback\":\"onNone\"}"));
        assertTrue(host.getTracer().dumpEvents().contains("not supported!"));
    }

    @Test
    public void anAppThePageDownloadsIsStarted() throws Exception {
        BrowserActivity browser = open();
        WebView view = AppRig.find(browser.getWindow().getDecorView(), WebView.class);

        String script = call(view, "app", "downloadApp", 4, "{\"urlStr\":\"http://127.0.0.1:1/game.apk\","
                + "\"packageName\":\"com.example.game\",\"appid\":\"7\",\"callback\":\"onDownload\"}");

        assertTrue(script, script.contains("onDownload"));
        // The first params recorded by the AppDownloadManager singleton must carry the packageName
        // from the JSON.
        assertEquals("com.example.game", AppDownloadManager.getInstance().getAllAppParams().get(0).mPackageName);
    }
}
