package com.tencent.liveassistant.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.liveassistant.webview.plugin.UiApiPlugin;
import com.tencent.vas.component.webview.ui.CustomWebView;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import jsbridge.plugin.JsPlugin;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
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
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void everyBuiltPluginIsRegisteredAndAnswersThePage() throws Exception {
        server.enqueue(new MockResponse().setBody("<html><body>page</body></html>"));
        server.start();
        BrowserActivity.openUrl(RuntimeEnvironment.getApplication(), server.url("/index.html").toString());
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView view = find(browser.getWindow().getDecorView(), WebView.class);
        CustomWebView host = null;
        for (View v = view; host == null && v != null; v = (View) v.getParent()) {
            host = v instanceof CustomWebView ? (CustomWebView) v : null;
        }
        assertNotNull(host);

        Map<String, JsPlugin> plugins = host.getPluginEngine().getPlugins();
        assertEquals(new TreeSet<>(Arrays.asList("app", "biz", "data", "itlogin", "nativeComponent",
                "notice", "sonic", "ui", "wns")), new TreeSet<>(plugins.keySet()));
        assertTrue(plugins.get("ui") instanceof UiApiPlugin);

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "jsbridge://data/getUserInfo/1/" + Uri.encode("{\"callback\":\"onUser\"}"));
        ShadowLooper.idleMainLooper();
        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"onUser\", {\"login_type\":"));

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "jsbridge://app/isAppInstalled/2/" + Uri.encode("{\"identifier\":\"" + browser.getPackageName() + "\",\"callback\":\"onApp\"}"));
        ShadowLooper.idleMainLooper();
        script = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("[\"onApp\", true]"));

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "jsbridge://nosuch/doIt/3/" + Uri.encode("{\"callback\":\"onNone\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals(script, shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(host.getTracer().dumpEvents().contains("not supported!"));
    }
}
