/*
 * Checks both outcomes of WXManager.sendAuthRequest, using an AuthCallback that collects the
 * results. When the replies setting points at a folder with a wx.auth answer, the request starts
 * WXEntryActivity. Creating that activity from the recorded Intent delivers the errCode and code
 * to the callback. With the setting cleared, the callback is called at once, exactly once, with
 * 103.
 */
package com.tencent.liveassistant.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.liveassistant.AppRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Replies;

/**
 * A WeChat sign-in: WXManager sends the auth request, the WeChat stand-in answers from the replies
 * folder by starting WXEntryActivity, which hands the answer to WXResponseHandler and the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXManagerTest {

    @Before
    public void setUp() throws Exception {
        // A new start: the WeChat manager for this test's application.
        AppRig.endProcess();
    }

    @After
    public void tearDown() {
        // The setting is a JVM-wide system property, so it is cleared after each test to keep this
        // folder from other tests.
        System.clearProperty(Replies.SETTING);
    }

    @Test
    public void authAnswerReachesTheCallerThroughWXEntryActivity() throws Exception {
        File replies = Files.createTempDirectory("replies").toFile();
        // The reply file is named wx.auth and holds the answer as UTF-8 JSON with errCode 0 and
        // code code-42.
        Files.write(new File(replies, "wx.auth").toPath(),
                "{\"errCode\":0,\"code\":\"code-42\",\"lang\":\"zh_CN\",\"country\":\"CN\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(Replies.SETTING, replies.getPath());
        Application app = RuntimeEnvironment.getApplication();
        // Each result is stored as errorCode:code, so one assertion checks both values and how
        // many calls were made.
        final List<String> results = new ArrayList<>();

        WXManager.getInstance(app).sendAuthRequest(WXManager.SCOPE_USERINFO, new AuthCallback() {
            @Override
            public void onAuthResult(int errorCode, String errorInfo, String code) {
                results.add(errorCode + ":" + code);
            }
        });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("WXEntryActivity was not started", started);
        assertEquals(WXEntryActivity.class.getName(), started.getComponent().getClassName());
        // Only create() is run, and the next assertion shows the answer has already reached the
        // callback by then.
        Robolectric.buildActivity(WXEntryActivity.class, started).create();

        // A single entry 0:code-42 holds the errCode and code from the reply file, delivered once.
        assertEquals("[0:code-42]", results.toString());
    }

    @Test
    public void withoutWeChatTheCallerHearsNotInstalledOnce() {
        System.clearProperty(Replies.SETTING);
        final List<Integer> codes = new ArrayList<>();

        WXManager.getInstance(RuntimeEnvironment.getApplication()).sendAuthRequest(WXManager.SCOPE_USERINFO,
                new AuthCallback() {
                    @Override
                    public void onAuthResult(int errorCode, String errorInfo, String code) {
                        codes.add(errorCode);
                    }
                });

        // No activity is started or created here, so the one callback arrives during
        // sendAuthRequest itself.
        assertEquals("[103]", codes.toString());
    }
}
