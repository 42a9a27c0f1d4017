/*
 * Tests the shake-to-feedback path end to end. shakeToFeedback signs in, registers a shadow
 * accelerometer, opens settings, and feeds alternating readings until FeedbackActivity is started
 * with a capture_path extra; submit then fills the form and sends it. Uploads go to a
 * MockWebServer whose base URL is placed in the ServerSetting.SETTING property. One test answers
 * the upload path with ret 0, another shuts the server down first, and a third builds the feedback
 * screen directly while signed out. The property and the server are reset after each test, and the
 * process is ended once after the class.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;

import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodGetUserConfigRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.wns.WnsRig;

import app.util.network.ServerSetting;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * Shake feedback: a shake on a signed-in screen takes a screenshot and opens the feedback screen
 * with it; its submit uploads the description, the screenshot and the log to the server
 * (http.server), and the toast tells how the upload went. Drawn as on a device (native graphics:
 * the screenshot copies the view's drawing cache).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShakeFeedbackTest {
    /**
     * The path the upload is expected on; both the dispatcher and the request scan match against
     * it.
     */
    private static final String UPLOAD = "/cgi-bin/pgg_rs_upload_fcgi";
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerSetting.SETTING);
        server.shutdown();
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /** Signs in, opens settings with an accelerometer on the device, shakes it; the feedback screen opened. */
    private ActivityController<FeedbackActivity> shakeToFeedback() throws Exception {
        // Settings reads the VOD config when it opens, as the settings test shows, so a default
        // reply is queued first.
        WnsRig.reply("pgg.vod_config_srf_svr.DefObj#get_user_config",
                AppRig.replyPacket(new SVodGetUserConfigRsp(), 0, ""));
        MainActivity home = ScreenRig.signedInHome();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the shadow SensorManager before settings opens, so a
        // listener registered on that screen can find it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ScreenRig.open(home, R.id.btn_setting, SettingsActivity.class);
        ScreenRig.idle();
        // Six readings alternate +30 and -30 on all three axes (i=0 gives 30, i=1 gives -30). Each
        // is far above gravity's roughly 9.8, and they are spaced 40 ms apart in real time.
        for (int i = 0; i < 6; i++) {
            float g = i % 2 == 0 ? 30f : -30f;
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[]{g, g, g}).build(), accelerometer);
            Thread.sleep(40);
        }
        // The started intent is awaited; then the activity is built from it with setup, so it
        // passes create, start and resume.
        Intent feedback = AppRig.awaitStarted(FeedbackActivity.class);
        assertNotNull("the shake did not open feedback: " + ShadowToast.getTextOfLatestToast(), feedback);
        return Robolectric.buildActivity(FeedbackActivity.class, feedback).setup();
    }

    /** Types the description, taps submit, and lets the screen go as the host does after finish. */
    private static void submit(ActivityController<FeedbackActivity> screen, String text) {
        FeedbackActivity feedback = screen.get();
        ((EditText) feedback.findViewById(R.id.feedback_content_edit)).setText(text);
        // The right text view of the title bar acts as the submit button.
        feedback.getRightTextView().performClick();
        assertTrue(feedback.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void aShakeOpensFeedbackWithTheScreenshotAndSubmitUploadsIt() throws Exception {
        // Only the upload path gets the JSON body with ret 0; every other path gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals(UPLOAD) ? new MockResponse().setBody("{\"ret\":0}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(ServerSetting.SETTING, server.url("/").toString());
        ActivityController<FeedbackActivity> screen = shakeToFeedback();
        // The screenshot path comes from the intent the shake started. It must name an existing
        // file that BitmapFactory can decode, which needs the native graphics mode.
        File capture = new File(screen.getIntent().getStringExtra("capture_path"));
        assertTrue("no screenshot " + capture, capture.isFile());
        assertNotNull("the screenshot is no image", BitmapFactory.decodeFile(capture.getPath()));

        submit(screen, "the picture froze");
        ScreenRig.await(ScreenRig.toastIs("上传成功"));

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("上传成功"));
        // Requests are taken in arrival order and skipped until the upload path, since other calls
        // may reach the same server first.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        while (!UPLOAD.equals(request.getPath())) {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        }
        // The body is read as UTF-8 text, which is enough to find the plain description and the
        // zip's entry names.
        String body = request.getBody().readString(StandardCharsets.UTF_8);
        assertTrue(body.contains("the picture froze"));
        // the zip of the upload names the screenshot and the info file (type, description)
        assertTrue(body.contains(capture.getName()));
        assertTrue(body.contains("info_"));
    }

    @Test
    public void anUploadWithNoServerShowsTheFailure() throws Exception {
        // Starting the server and then shutting it down leaves a URL on a closed port, so the
        // upload cannot connect.
        server.start();
        System.setProperty(ServerSetting.SETTING, server.url("/").toString());
        server.shutdown();
        ActivityController<FeedbackActivity> screen = shakeToFeedback();

        submit(screen, "no network");
        ScreenRig.await(ScreenRig.toastIs("上传失败"));

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("上传失败"));
    }

    @Test
    public void feedbackOpenedSignedOutGoesToLogin() throws Exception {
        // a shake on a screen that needs no account (the login screen) while signed out
        AppRig.startToLogin();
        // The capture_path extra is present but names no screenshot file.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("capture_path", "");

        // Only create is run, because the screen is expected to finish and start login there when
        // no account is signed in.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).create().get();

        assertTrue(feedback.isFinishing());
        assertNotNull(AppRig.startedNow(LoginActivity.class));
    }
}
