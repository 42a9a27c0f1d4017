/*
 * Drives the web bridge as a page would. openPage runs before each test: it sets up HybridManager
 * with the default plugins plus NoticePlugin and WnsPlugin, starts an activity whose intent
 * carries the page url, and builds the web view through WebViewBaseBuilder. navigate calls the
 * view client's shouldOverrideUrlLoading and then idles the main looper. Each answer is sent back
 * by evaluating script in the page and is read from the Robolectric shadow. The tests cover
 * answered calls, unknown modules, frame requests, notices and a wns call that lacks its command.
 */
package app.webview.builder2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.tencent.liveassistant.webview.notice.NoticeManager;
import com.tencent.liveassistant.webview.plugin.NoticePlugin;
import com.tencent.vas.component.webview.ui.CustomWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import app.hybrid.HybridConfig;
import app.hybrid.HybridManager;
import app.wns.plugin.WnsPlugin;
import jsbridge.plugin.DefaultPluginProvider;
import jsbridge.plugin.JsPlugin;

/**
 * A page built by the web builder calls the bridge the way a page does: by navigating to a
 * jsbridge:// url, which the web view's client hands to the plugin engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPageBridgeTest {
    /**
     * The built view and its shadow, which records the loaded urls and the evaluated scripts.
     */
    private CustomWebView webView;
    private ShadowWebView page;

    @Before
    public void openPage() {
        Application app = RuntimeEnvironment.getApplication();
        // NoticePlugin and WnsPlugin are added to the defaults so that the notice and wns calls
        // below find a handler.
        HybridManager.getInstance().init(app, new HybridConfig.Builder()
                .setWebPageListener(new DefaultPluginProvider() {
                    @Override
                    public List<JsPlugin> getPlugins() {
                        List<JsPlugin> plugins = createDefaultPlugins();
                        plugins.add(new NoticePlugin());
                        plugins.add(new WnsPlugin());
                        return plugins;
                    }
                }).build());
        // The builder reads the page url from the "url" extra.
        Intent intent = new Intent(app, Activity.class).putExtra("url", "https://page.example/index.html");
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        WebViewBaseBuilder builder = WebViewBaseBuilder.create(activity, intent, null);
        builder.prepare();
        builder.setFlags(5);
        builder.onResume();
        webView = builder.getWebView();
        // The shadow of the underlying platform WebView, which holds the client the builder
        // installed.
        page = shadowOf((android.webkit.WebView) webView.getView());
    }

    private boolean navigate(String url) {
        // Calling the client directly stands in for the page navigating; true means the bridge
        // took the url instead of letting it load.
        boolean handled = page.getWebViewClient()
                .shouldOverrideUrlLoading((android.webkit.WebView) webView.getView(), url);
        // The answer is posted to the main looper, and idling runs it before the caller reads the
        // script.
        ShadowLooper.idleMainLooper();
        return handled;
    }

    @Test
    public void pageLoadsItsUrlAndAnAppCallAnswersThroughInvokeJs() {
        // The url from the intent extra was loaded.
        assertEquals("https://page.example/index.html", page.getLastLoadedUrl());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.versionName = "2.1";
        // Installs a fake package, so the check finds it with version 2.1.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        String args = Uri.encode("{\"identifier\":\"com.example.game\",\"callback\":\"onVersion\"}");
        // The bridge url holds the module, the method, a sequence number and then the encoded JSON
        // arguments.
        assertTrue(navigate("jsbridge://app/checkAppInstalled/3/" + args));

        String script = page.getLastEvaluatedJavascript();
        assertNotNull(script);
        // The answer calls back the named callback with the installed version.
        assertTrue(script, script.contains("[\"onVersion\", 2.1]"));
    }

    @Test
    public void httpsJsbridgeUrlIsRewrittenAndAnsweredToo() {
        String args = Uri.encode("{\"identifier\":\"com.not.installed\",\"callback\":\"cb7\"}");
        // An https url whose host is jsbridge is also taken and handled like the jsbridge scheme.
        assertTrue(navigate("https://jsbridge/app/isAppInstalled/7/" + args));
        // The package is not installed, so the answer is false.
        assertTrue(page.getLastEvaluatedJavascript().contains("[\"cb7\", false]"));
    }

    @Test
    public void unknownModuleIsRecordedAsNotSupportedAndNoAnswerIsSent() {
        // May be null if no script has run yet; the equality check still holds in that case.
        String before = page.getLastEvaluatedJavascript();
        assertTrue(navigate("jsbridge://nosuch/doIt/9/" + Uri.encode("{\"callback\":\"cb9\"}")));
        assertEquals(before, page.getLastEvaluatedJavascript());
        // Instead of being answered, the failure is recorded in the tracer as "not supported!".
        assertTrue(webView.getTracer().dumpEvents().contains("not supported!"));
    }

    @Test
    public void entityCallToUnknownModuleAnswersWithNoSuchMethod() {
        // handleEntityUrl returns false for this call and, unlike navigation, answers with result
        // -2.
        assertTrue(!HybridManager.getInstance().getWebEngine().handleEntityUrl(webView.getWebId(),
                "jsbridge://nosuch/doIt/4/" + Uri.encode("{\"callback\":\"cb4\"}")));
        String script = page.getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"cb4\", {\"result\":-2, \"msg\":\"no such method or method no enable preload\"}"));
    }

    @Test
    public void aBridgeRequestFromAFrameGetsAnEmptyUncachedPageAndIsAnswered() {
        final Uri url = Uri.parse("jsbridge://app/isAppInstalled/8/"
                + Uri.encode("{\"identifier\":\"com.not.installed\",\"callback\":\"cb8\"}"));
        // A request from a frame that is not the main frame arrives through
        // shouldInterceptRequest, not through navigation.
        android.webkit.WebResourceResponse response = page.getWebViewClient().shouldInterceptRequest(
                (android.webkit.WebView) webView.getView(), new android.webkit.WebResourceRequest() {
                    public Uri getUrl() { return url; }
                    public boolean isForMainFrame() { return false; }
                    public boolean isRedirect() { return false; }
                    public boolean hasGesture() { return false; }
                    public String getMethod() { return "GET"; }
                    public java.util.Map<String, String> getRequestHeaders() { return null; }
                });
        ShadowLooper.idleMainLooper();
        // The frame gets an html response whose cache-control starts with must-revalidate.
        assertEquals("text/html", response.getMimeType());
        assertTrue(response.getResponseHeaders().get("cache-control").startsWith("must-revalidate"));
        // The call is still handled and answered.
        assertTrue(page.getLastEvaluatedJavascript().contains("[\"cb8\", false]"));
    }

    @Test
    public void aRegisteredNoticeReachesThePageCallback() {
        String args = Uri.encode("{\"callback\":\"onBeat\",\"notice_id\":\"heartbeat\","
                + "\"notice_event\":\"globalHeartBeat\",\"notice_params\":{}}");
        // Registers the onBeat callback for the heartbeat notice and its event.
        assertTrue(navigate("jsbridge://notice/register/5/" + args));

        // A notice sent from native code with these params.
        NoticeManager.getInstance().sendNotice("heartbeat", "globalHeartBeat", "{\"beat\":1}");
        ShadowLooper.idleMainLooper();
        // The page callback receives the notice's data as sent.
        assertTrue(page.getLastEvaluatedJavascript().contains("[\"onBeat\", {\"beat\":1}]"));
    }

    @Test
    public void aWnsCallWithoutCommandAnswersNoCommand() {
        // A uniAgent call with no command in its arguments.
        assertTrue(navigate("jsbridge://wns/uniAgent/6/" + Uri.encode("{\"callback\":\"cb6\"}")));
        String script = page.getLastEvaluatedJavascript();
        // The answer goes to cb6 and carries the missing-command error text.
        assertTrue(script, script.contains("\"cb6\"") && script.contains("缺少命令字"));
    }

    @Test
    public void ordinaryLinksStayInTheWebView() {
        // An ordinary link is not taken by the bridge, so the web view loads it itself.
        assertFalse(navigate("https://page.example/next.html"));
    }
}
