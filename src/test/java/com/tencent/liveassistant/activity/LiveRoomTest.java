package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SGetLastestBarrageRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.common.PrivacyHelper;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.service.LiveServiceRig;
import com.tencent.wns.WnsRig;

import java.util.ArrayList;

import live.push.LiveRig;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The screen live's room (LiveActivity, opened with the game as the game chooser returns it)
 * while LiveService runs the live (server replies from the replies folder, the push to a listener
 * on this machine): the started room, the viewers' comments, the settings panel's pause, resume
 * and mute, the stop into the live-end screen with its stats, and a refused start.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private Application app;
    private LiveServiceRig live;

    @Before
    public void setUp() throws Exception {
        // the live monitor's frame counter runs on the state machine's looper: its frames come with
        // the host's clock instead of pushing it on
        ShadowChoreographer.setPaused(true);
        // the app as a user who has agreed to the privacy terms has it: its startup steps run (as
        // the splash screen's agree does), with a signed-in streamer
        AppRig.host();
        PrivacyHelper.setLicenseAccepted();
        LiveAssistantApplication.processHelper.runSteps();
        ShadowLooper.idleMainLooper();
        app = RuntimeEnvironment.getApplication();
        QQAccount account = new QQAccount();
        account.setUid(1001);
        AccountManager.getInstance().setCurrentAccount(account);
        live = new LiveServiceRig();
    }

    @After
    public void tearDown() throws Exception {
        live.end();
        LiveRig.close();
        AccountManager.getInstance().setCurrentAccount(null);
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /** The room as the game chooser's game opens it, and the live started in LiveService. */
    private LiveActivity roomGoingLive() {
        Intent intent = new Intent(app, LiveActivity.class).putExtra("KeyGameInfo", LiveServiceRig.game())
                .putExtra("KeyLiveName", "my live").putExtra("KeyVideoWidth", 1280).putExtra("KeyVideoHeight", 720);
        LiveActivity room = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        live.startLive();
        return room;
    }

    private LiveActivity startedRoom() throws Exception {
        LiveRig.server(false);
        LiveActivity room = roomGoingLive();
        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_STARTED) != null);
        assertNotNull(live.broadcasts(), live.broadcast(LiveService.ACTION_LIVE_STARTED));
        return room;
    }

    private static String text(LiveActivity room, int id) {
        return String.valueOf(((TextView) room.findViewById(id)).getText());
    }

    @Test
    public void theRoomFollowsTheStartAndShowsAViewersPolledComment() throws Exception {
        SBarrageItem comment = new SBarrageItem();
        comment.uid = 7;
        comment.msgid = "m1";
        comment.nick = "viewer";
        comment.content = "hello anchor";
        comment.tm = 1;
        SGetLastestBarrageRsp barrage = new SGetLastestBarrageRsp();
        barrage.last_tm = 1;
        barrage.online_count = 3;
        barrage.msg_list = new ArrayList<>();
        barrage.msg_list.add(comment);
        WnsRig.reply("pgg_live_barrage_svr#get_barrage", WnsRig.replyPacket(barrage, 0, ""));
        LiveRig.server(false);

        LiveActivity room = roomGoingLive();
        Dialog starting = ShadowDialog.getLatestDialog();
        assertTrue("the room waits for the start", starting.isShowing());
        assertEquals("my live", text(room, R.id.txt_live_name));
        assertEquals("Game", text(room, R.id.txt_game_name));

        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_STARTED) != null);
        assertNotNull(live.broadcasts(), live.broadcast(LiveService.ACTION_LIVE_STARTED));
        assertTrue(LiveService.isLiving());
        assertFalse("the starting dialog closes", starting.isShowing());
        // the live's clock runs in the room
        live.await(() -> text(room, R.id.txt_live_duration).startsWith("00:00:0"));
        assertTrue(text(room, R.id.txt_live_duration), text(room, R.id.txt_live_duration).startsWith("00:00:0"));
        // the room's part of the started live goes back to the service
        assertEquals("game-1", LiveService.getLiveParams().gameInfo.gameAppId);

        // a viewer's comment, polled from the server, shows in the room's danmaku panel
        live.await(() -> AppRig.withText(room.findViewById(R.id.danmu_normal), "hello anchor") != null);
        assertNotNull(AppRig.withText(room.findViewById(R.id.danmu_normal), "hello anchor"));
    }

    @Test
    public void theSettingsPanelPausesResumesAndMutesTheLive() throws Exception {
        LiveActivity room = startedRoom();
        live.await(() -> LiveRig.received.get() > 0);

        room.findViewById(R.id.setting_container).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());

        // private mode pauses the push: the pusher keeps the connection and sends nothing more
        settings.findViewById(R.id.sb_private).performClick();
        live.await(() -> LiveService.isPrivacy() && pushIsIdle());
        assertTrue(LiveService.isPrivacy());
        assertTrue("the push goes on while paused", pushIsIdle());
        assertEquals(room.getString(R.string.open_private_mode_tip), ShadowToast.getTextOfLatestToast());

        // and leaving it resumes the push
        settings.findViewById(R.id.sb_private).performClick();
        live.await(() -> !LiveService.isPrivacy() && !pushIsIdle());
        assertFalse(LiveService.isPrivacy());
        assertFalse("the push did not resume", pushIsIdle());

        settings.findViewById(R.id.sb_mute).performClick();
        live.await(LiveService::isMute);
        assertTrue(LiveService.isMute());
        assertEquals(room.getString(R.string.mute_enabled), ShadowToast.getTextOfLatestToast());
    }

    /** Whether the push listener got nothing new for a while (the pusher writes every 100 ms). */
    private static boolean pushIsIdle() throws InterruptedException {
        long before = LiveRig.received.get();
        Thread.sleep(400);
        return LiveRig.received.get() == before;
    }

    @Test
    public void stoppingInTheRoomOpensTheLiveEndScreenWithTheLivesStats() throws Exception {
        LiveActivity room = startedRoom();

        room.findViewById(R.id.btn_stop_live).performClick();
        AppRig.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), room.getString(R.string.ok))
                .performClick();
        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_STOPPED) != null);
        Intent stopped = live.broadcast(LiveService.ACTION_LIVE_STOPPED);
        assertNotNull(live.broadcasts(), stopped);
        assertTrue(stopped.getBooleanExtra("KeyStopByUser", false));
        assertEquals(0, stopped.getIntExtra("KeyErrorCode", -1));
        assertTrue("the push reached the listener", LiveRig.received.get() > 0);

        // the room closes into the live-end screen, which shows the live's stats
        Intent end = AppRig.startedNow(LiveEndingForShareActivity.class);
        assertNotNull(end);
        assertTrue(room.isFinishing());
        assertEquals("pid-1", end.getStringExtra("KeyRoomId"));
        assertEquals("my live", end.getStringExtra("KeyProgramId"));
        assertEquals(stopped.getLongExtra("KeyLiveDuration", -1), end.getLongExtra("KeyLiveDuration", -2));
        LiveEndingForShareActivity ending = Robolectric.buildActivity(LiveEndingForShareActivity.class, end)
                .setup().get();
        String duration = String.valueOf(((TextView) ending.findViewById(R.id.txt_live_duration)).getText());
        assertTrue(duration, duration.contains("00:0"));
    }

    @Test
    public void aRefusedStartShowsTheRoomsFailure() throws Exception {
        LiveRig.refuseApply(300401, "no right to go live");
        LiveActivity room = roomGoingLive();
        Dialog starting = ShadowDialog.getLatestDialog();

        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_START_FAILED) != null);
        assertNotNull(live.broadcasts(), live.broadcast(LiveService.ACTION_LIVE_START_FAILED));
        assertFalse(LiveService.isLiving());

        // the room shows the server's reason in place of its starting dialog
        assertFalse(starting.isShowing());
        Dialog failure = ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        assertNotNull(AppRig.withText(failure.getWindow().getDecorView(), "no right to go live(300401)"));
        assertNull(AppRig.startedNow(LiveEndingForShareActivity.class));
    }
}
