/*
 * Drives BrowserActivity along the app's own path: openUrl from a plain host activity records an
 * Intent, that Intent is built into the activity, and its WebView is found in the decor view.
 * Bridge calls are simulated by feeding jsbridge URLs to the WebView's client and idling the main
 * looper. The test then reads the last evaluated JavaScript or the visible views. Each test gets
 * its own MockWebServer, which is started in setUp and shut down in tearDown.
 */
package com.tencent.liveassistant.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * A page from this machine opened in BrowserActivity (as the app opens a url) calls the bridge as
 * a page does, by navigating to jsbridge://module/method/seq/args; the app's plugins answer
 * through the page's JavaScript and act on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * Only supplies the page url; no response is enqueued, since the test compares urls and never
     * reads the page body.
     */
    private final MockWebServer server = new MockWebServer();
    private String url;
    private BrowserActivity browser;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        AppRig.freshWebSetup();
        server.start();
        url = server.url("/page/index.html").toString();
        // openUrl needs a context to start from, and Robolectric records the started Intent
        // instead of launching it, so the Intent can be checked and built by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.openUrl(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        webView = AppRig.find(browser.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view in the browser", webView);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void call(String module, String method, int seq, String json) {
        ShadowWebView page = shadowOf(webView);
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView,
                "jsbridge://" + module + "/" + method + "/" + seq + "/" + Uri.encode(json)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePagesUiCallsAreAnsweredAndShown() {
        // The WebView must have been loaded with the served url before any bridge call is made.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        call("ui", "pageVisibility", 1, "{\"callback\":\"onVisible\"}");
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertNotNull(script);
        // The answer is script that names the page's callback together with visibility 1. The
        // script also serves as the failure message, so a mismatch shows what was sent.
        assertTrue(script, script.contains("\"onVisible\", {\"visibility\":1}"));

        call("ui", "setTitleButtons", 2, "{\"title\":\"Page title\"}");
        // The title from the JSON must appear as text somewhere in the window.
        assertTrue(AppRig.showsText(browser.getWindow().getDecorView(), "Page title"));
    }

    @Test
    public void aTitleHeightSetsTheTitleBarsHeight() {
        browser.setTitleHeight(200);
        // The height is applied to the title view's layout params rather than being read back from
        // a getter.
        assertEquals(200, browser.findViewById(R.id.common_title).getLayoutParams().height);
    }

    @Test
    public void theTitleBarHeightSetterSetsTheTitleBarsHeight() {
        browser.setTitleBarHeight(150);
        assertEquals(150, browser.findViewById(R.id.common_title).getLayoutParams().height);
    }

    @Test
    public void popBackClosesTheBrowser() {
        assertFalse(browser.isFinishing());
        call("ui", "popBack", 3, "{}");
        // popBack finishes the activity itself instead of navigating the WebView back.
        assertTrue(browser.isFinishing());
    }
}
