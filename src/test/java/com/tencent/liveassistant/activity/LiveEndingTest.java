/*
 * Robolectric tests of the live-end screen, with a MockWebServer as the speed server; setUp stores
 * the mock's URL in the ServerSetting system property. One test goes through a real live: it
 * starts a push server on a random loopback address, goes live through LiveServiceRig, breaks the
 * push and opens the screen from the intent the service started. The other tests build the end
 * intent directly. netTest taps the network test and returns the result dialog's message for
 * matching. The publish tests first allow publishing in the live config and queue a release_video
 * reply; tearDown resets that config, ends the live and stops the server.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import app.util.network.ServerSetting;

import com.tencent.jaltalor.live.protocol.JaltaLorVideoOnDemand.SReleaseVideoRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.service.LiveServiceRig;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.widget.CustomDialog;
import com.tencent.wns.WnsRig;

import live.push.LiveRig;
import live.push.machine.LiveManager;
import live.push.machine.NetworkConfig;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Random;

/**
 * The screen after a live that the service ends on an error: the live's stats, the network test
 * (a TCP ping of the push server's address at the RTMP port and an upload to the speed server, here
 * the http.server setting's) and the replay publish (release_video).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEndingTest {
    private static final String RELEASE = "pgg_vod_mt_svr#release_video";

    private Application app;
    private LiveServiceRig live;
    private MockWebServer speed;
    /**
     * The mock's dispatcher thread writes this and the test thread reads it, hence volatile. It
     * holds the body size of the last accepted upload.
     */
    private volatile long uploaded;

    @Before
    public void setUp() throws Exception {
        // The live's monitor counts frames on its own looper: frames come with the clock.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        StreamerRig.startApp();
        live = new LiveServiceRig();
        speed = new MockWebServer();
        // The speed server echoes the upload; the app's other HTTP finds nothing there.
        speed.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the echo CGI path counts as the speed upload; any other request the app
                // sends to this host gets a 404.
                if (!"/cgi-bin/pgg_speed_echo_fcgi".equals(request.getPath())) {
                    return new MockResponse().setResponseCode(404);
                }
                // getBodySize is the number of body bytes received, compared later with the 1 MB
                // sample.
                uploaded = request.getBodySize();
                return new MockResponse().setBody("{\"ecode\":0}");
            }
        });
        speed.start();
        // Points the http.server setting at the mock's root URL; tearDown clears it again.
        System.setProperty(ServerSetting.SETTING, speed.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        live.end();
        System.clearProperty(ServerSetting.SETTING);
        speed.shutdown();
        // A fresh NetworkConfig undoes allowPublish, since the LiveManager singleton outlives the
        // test.
        LiveManager.getInstance().setLiveConfig(new NetworkConfig());
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /** A loopback address of its own for this run, so the RTMP port is free on it. */
    private static InetAddress ownLoopback() throws Exception {
        // nextInt(250) gives 0 to 249, so the octets are 127, 1–250, 0–249 and 2–251, and the
        // address is never 127.0.0.1. Values above 127 wrap negative in the byte cast, but
        // getByAddress reads each byte as unsigned: (byte) 251 is -5 yet still octet 251.
        Random r = new Random();
        return InetAddress.getByAddress(new byte[] {127, (byte) (1 + r.nextInt(250)), (byte) r.nextInt(250), (byte) (2 + r.nextInt(250))});
    }

    /** The live's config offers the replay's publish (no reply of this version sets it). */
    private static void allowPublish() {
        NetworkConfig config = new NetworkConfig();
        // Only publishVideoEnabled is changed; every other field keeps the NetworkConfig defaults.
        config.publishVideoEnabled = true;
        LiveManager.getInstance().setLiveConfig(config);
    }

    private LiveEndingActivity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when a test looks them up.
        return Robolectric.buildActivity(LiveEndingActivity.class, intent).setup().get();
    }

    /** Taps the network test and returns the result dialog's message. */
    private String netTest(LiveEndingActivity screen) throws Exception {
        screen.findViewById(R.id.btn_net_test).performClick();
        // Waits for a CustomDialog. The assert then also requires it to be showing, and prints the
        // latest dialog if not.
        live.await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue("no result dialog: " + result, result instanceof CustomDialog && result.isShowing());
        // android.R.id.message is the dialog's message text view.
        return ((TextView) result.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aLiveWhosePushBreaksEndsOnTheStatsAndItsNetTestMeasuresThisMachine() throws Exception {
        // The push server on this machine at the RTMP port, which the network test pings.
        InetAddress host = ownLoopback();
        // 1935 is the standard RTMP port, the one the network test pings.
        LiveRig.server(false, new InetSocketAddress(host, 1935));
        live.startLive();
        // Pushing: the pusher's status names the server it pushes to.
        live.await(() -> LiveService.isLiving() && host.getHostAddress().equals(app.getSharedPreferences(
                "sp_name_net_diagnose", Context.MODE_PRIVATE).getString("rtmp_server_ip", "")));
        // The wait before this ends once the pusher has saved host's address under rtmp_server_ip
        // in the sp_name_net_diagnose preferences, the value the network test reads later.
        assertTrue("not living", LiveService.isLiving());
        LiveRig.breakPush();
        final Intent[] ended = new Intent[1];
        // After breakPush the service ends the live. The array lets the lambda keep the intent
        // startedNow returns, which stays null until the end screen has been started.
        live.await(() -> (ended[0] = AppRig.startedNow(LiveEndingActivity.class)) != null);
        assertNotNull("the live's end did not open the stats", ended[0]);

        // Opening from the service's own intent checks what it carries: name, game and a non-empty
        // stop tip.
        LiveEndingActivity screen = open(ended[0]);
        assertEquals("my live", ((TextView) screen.findViewById(R.id.txt_live_name)).getText().toString());
        assertEquals("Game", ((TextView) screen.findViewById(R.id.txt_game_name)).getText().toString());
        assertFalse(((TextView) screen.findViewById(R.id.txt_stop_live_tip)).getText().toString().isEmpty());

        String result = netTest(screen);
        // The message must hold a whole number of ms, then a decimal rate in Mb/s or Kb/s, in the
        // screen's fixed wording.
        assertTrue(result, result.matches("网络平均延迟\\d+ms，上行带宽测速[0-9.]+(Mb|Kb)/s"));
        // 1024 * 1024 = 1048576 bytes: the whole sample reached the mock.
        assertEquals("the 1 MB sample", 1024 * 1024, uploaded);

        // The result dialog's feedback button opens the feedback page.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // button1 is the dialog's positive button; the test expects the browser to be started for
        // the feedback page.
        assertNotNull(AppRig.awaitStarted(BrowserActivity.class));
    }

    @Test
    public void withNoServersTheNetTestReportsBothFailed() throws Exception {
        // The push server's address as the last live left it, with nothing listening there now.
        app.getSharedPreferences("sp_name_net_diagnose", Context.MODE_PRIVATE).edit()
                .putString("rtmp_server_ip", ownLoopback().getHostAddress()).commit();
        // commit() writes synchronously, so the fresh address, where nothing listens, is stored
        // before the screen opens. Stopping the mock then makes the upload fail as well.
        speed.shutdown();
        LiveEndingActivity screen = open(ActivityUtils.createLiveEndIntent(app, "my live", "Game", "game-1", 0,
                60000L, "pid-1", "push failed"));

        // Both parts fail, so the message is the latency failure and the bandwidth failure joined
        // by a comma.
        assertEquals("网络平均延迟测速失败，上行带宽测速失败", netTest(screen));
    }

    @Test
    public void withoutTheViewersAppItsButtonSaysSoAndHomeGoesHome() throws Exception {
        LiveEndingActivity screen = open(ActivityUtils.createLiveEndIntent(app, "my live", "Game", "game-1", 0,
                60000L, "pid-1", ""));

        screen.findViewById(R.id.btn_goto_jaltalor).performClick();
        // Without the viewers' app installed, the button toasts a message with a fixed prefix
        // instead of opening it.
        assertTrue("the app is missing", String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("未安装"));
        screen.findViewById(R.id.btn_go_home).performClick();
        assertTrue(screen.isFinishing());
        assertNotNull(AppRig.startedNow(MainActivity.class));
    }

    @Test
    public void publishesTheReplayWhereTheLiveAllowsIt() throws Exception {
        // The publish config is set before the screen is built.
        allowPublish();
        WnsRig.reply(RELEASE, AppRig.replyPacket(new SReleaseVideoRsp(0, ""), 0, ""));
        LiveEndingActivity screen = open(ActivityUtils.createLiveEndIntent(app, "my live", "Game", "game-1", 0,
                60000L, "pid-1", ""));
        final Button publish = screen.findViewById(R.id.btn_publish_video);

        publish.performClick();
        // The wait ends when the button is disabled after a successful publish; its label then
        // changes to 已发布.
        live.await(() -> !publish.isEnabled());
        assertTrue(ShadowToast.showedToast("发布成功！"));
        assertEquals("已发布", publish.getText().toString());
    }

    @Test
    public void aRefusedPublishShowsTheServersReason() throws Exception {
        allowPublish();
        // The failure sits on the packet: a non-zero code with the message "replay not ready" and
        // an empty body. The toast shows the packet's message and the button stays enabled.
        WnsRig.reply(RELEASE, AppRig.replyPacket(new SReleaseVideoRsp(), 300500, "replay not ready"));
        LiveEndingActivity screen = open(ActivityUtils.createLiveEndIntent(app, "my live", "Game", "game-1", 0,
                60000L, "pid-1", ""));

        screen.findViewById(R.id.btn_publish_video).performClick();
        live.await(() -> ShadowToast.showedToast("replay not ready"));
        assertTrue(ShadowToast.showedToast("replay not ready"));
        assertTrue(screen.findViewById(R.id.btn_publish_video).isEnabled());
    }

    @Test
    public void aPublishTheServerAnswersWithAFailureCodeCanBeTriedAgain() throws Exception {
        allowPublish();
        // Here the packet is fine (0, "") and the failure is in the body, code 1 with "not yet".
        // The screen must still toast the body's message and leave the button as it was.
        WnsRig.reply(RELEASE, AppRig.replyPacket(new SReleaseVideoRsp(1, "not yet"), 0, ""));
        LiveEndingActivity screen = open(ActivityUtils.createLiveEndIntent(app, "my live", "Game", "game-1", 0,
                60000L, "pid-1", ""));
        Button publish = screen.findViewById(R.id.btn_publish_video);
        String label = publish.getText().toString();

        publish.performClick();
        live.await(() -> ShadowToast.showedToast("not yet"));
        assertTrue(ShadowToast.showedToast("not yet"));
        assertTrue(publish.isEnabled());
        assertEquals(label, publish.getText().toString());
    }
}
