package com.tencent.liveassistant.webview;

import static com.tencent.liveassistant.webview.BrowserPluginsTest.call;
import static com.tencent.liveassistant.webview.BrowserPluginsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page's biz.openPresentedView opens its panel page in TransBrowserActivity, whose own page
 * closes it with biz.closePresentedView.
 */
@RunWith(RobolectricTestRunner.class)
public class TransBrowserActivityTest {
    private final MockWebServer server = new MockWebServer();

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
        String script = call(page, "biz", "openPresentedView", 1, "{\"web\":\"" + panelUrl + "\",\"callback\":\"onOpen\"}");
        assertTrue(script, script.contains("\"onOpen\", {'result':0}"));
        Intent opened = shadowOf(browser).getNextStartedActivity();
        assertEquals(TransBrowserActivity.class.getName(), opened.getComponent().getClassName());

        TransBrowserActivity panel = Robolectric.buildActivity(TransBrowserActivity.class, opened).setup().get();
        WebView panelPage = find(panel.getWindow().getDecorView(), WebView.class);
        assertEquals(panelUrl, shadowOf(panelPage).getLastLoadedUrl());
        assertFalse(panel.isFinishing());
        call(panelPage, "biz", "closePresentedView", 2, "{}");
        assertTrue(panel.isFinishing());
        assertFalse(browser.isFinishing());
    }
}
