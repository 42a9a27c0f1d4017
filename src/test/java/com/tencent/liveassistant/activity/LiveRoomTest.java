package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SGetLastestBarrageRsp;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SDCEventItem;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SDCKeepaliveRsp;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointReference;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveInfoStatusInform.SLiveInfoStatusInform;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveInfoStatusInform.SLiveRoomUpdateInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUpdateLiveInfoRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.service.LiveServiceRig;
import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;
import com.tencent.wns.WnsRig;

import app.danmaku.loader.DanmakuLoader;
import app.danmaku.model.VideoDanmaku;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import live.push.LiveRig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
    private LiveServiceRig live;

    @Before
    public void setUp() throws Exception {
        // the live monitor's frame counter runs on the state machine's looper: its frames come with
        // the host's clock instead of pushing it on
        ShadowChoreographer.setPaused(true);
        StreamerRig.startApp();
        // the start-up's deferred part: the app's heartbeat (the viewers online) starts 3 s later
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        live = new LiveServiceRig();
    }

    @After
    public void tearDown() throws Exception {
        live.end();
        AccountManager.getInstance().setCurrentAccount(null);
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    private LiveActivity startedRoom() throws Exception {
        LiveRig.server(false);
        LiveActivity room = live.roomGoingLive();
        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_STARTED) != null);
        assertNotNull(live.broadcasts(), live.broadcast(LiveService.ACTION_LIVE_STARTED));
        return room;
    }

    /** The barrage server's answer to the room's polling (every 5 s): these items, 3 viewers online. */
    private static void barrage(SBarrageItem... items) throws Exception {
        SGetLastestBarrageRsp barrage = new SGetLastestBarrageRsp();
        barrage.last_tm = 1;
        barrage.online_count = 3;
        barrage.msg_list = new ArrayList<>(Arrays.asList(items));
        WnsRig.reply("pgg_live_barrage_svr#get_barrage", WnsRig.replyPacket(barrage, 0, ""));
    }

    /**
     * The server's answer to the app's global heartbeat (keepalive, next in a minute): the live
     * room's status event with this many viewers online.
     */
    private static void viewersOnline(long online) throws Exception {
        JceOutputStream status = new JceOutputStream();
        status.setServerEncoding("UTF-8");
        new SLiveInfoStatusInform(new SLiveRoomUpdateInfo(online, 1, "pid-1", 1001)).writeTo(status);
        ArrayList<SDCEventItem> events = new ArrayList<>();
        events.add(new SDCEventItem("1", "QG_HEARTBEAT_EVENT_LIVE_ROOM_LIVE_STATUS_AND_ONLINE_INFO", "",
                new HashMap<>(), status.toByteArray()));
        SDCKeepaliveRsp beat = new SDCKeepaliveRsp(60, new SEndPointReference(1, 1, "", new HashMap<>(), 1), events);
        WnsRig.reply("pgg_dc_access_mt_svr#keepalive", WnsRig.replyPacket(beat, 0, ""));
    }

    /** A viewer's barrage item: type 0 a comment, 41 a gift. */
    private static SBarrageItem item(int type, String content) {
        SBarrageItem item = new SBarrageItem();
        item.uid = 7;
        item.msgid = content;
        item.nick = "viewer";
        item.content = content;
        item.tm = 1;
        item.type = type;
        return item;
    }

    private static String text(LiveActivity room, int id) {
        return String.valueOf(((TextView) room.findViewById(id)).getText());
    }

    @Test
    public void theRoomFollowsTheStartAndShowsAViewersPolledComment() throws Exception {
        barrage(item(0, "hello anchor"), item(41, "sent a rocket"));
        viewersOnline(42);
        LiveRig.server(false);

        LiveActivity room = live.roomGoingLive();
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
        // the viewers online, from the app's heartbeat answer
        live.await(() -> "42".equals(text(room, R.id.txt_room_online_num)));
        assertEquals("42", text(room, R.id.txt_room_online_num));
        // the room's part of the started live goes back to the service
        assertEquals("game-1", LiveService.getLiveParams().gameInfo.gameAppId);

        // the viewers' comments (nick, then text), polled from the server, show in the room's danmaku
        // panel, and their gifts in the gift panel beside it
        View comments = room.findViewById(R.id.danmu_normal);
        View gifts = room.findViewById(R.id.danmu_gift);
        live.await(() -> AppRig.withText(comments, "viewer：hello anchor") != null);
        assertNotNull(AppRig.withText(comments, "viewer：hello anchor"));
        assertNotNull(AppRig.withText(gifts, "sent a rocket"));
        assertNull(AppRig.withText(gifts, "viewer：hello anchor"));
        assertNull(AppRig.withText(comments, "sent a rocket"));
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
        assertTrue(ShadowToast.showedToast(room.getString(R.string.open_private_mode_tip)));

        // and leaving it resumes the push
        settings.findViewById(R.id.sb_private).performClick();
        live.await(() -> !LiveService.isPrivacy() && !pushIsIdle());
        assertFalse(LiveService.isPrivacy());
        assertFalse("the push did not resume", pushIsIdle());

        settings.findViewById(R.id.sb_mute).performClick();
        live.await(LiveService::isMute);
        assertTrue(LiveService.isMute());
        assertTrue(ShadowToast.showedToast(room.getString(R.string.mute_enabled)));
    }

    @Test
    public void anEditedTitleGoesToTheServerAndShowsInTheRoom() throws Exception {
        String update = "pgg_qcloud_live_on_off_svr#update_live_info";
        WnsRig.reply(update, WnsRig.replyPacket(new SUpdateLiveInfoRsp("watch my new live", ""), 0, ""));
        LiveActivity room = startedRoom();

        room.findViewById(R.id.img_title_edit_icon).performClick();
        EditText edit = room.findViewById(R.id.live_title_edit);
        assertEquals("my live", String.valueOf(edit.getText()));
        // a title under 5 characters is refused on the spot
        edit.setText("abcd");
        room.findViewById(R.id.live_title_btn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(room.getString(R.string.live_title_short)));

        edit.setText("ranked night");
        room.findViewById(R.id.live_title_btn).performClick();
        assertEquals(View.GONE, room.findViewById(R.id.live_title_root).getVisibility());
        live.await(() -> "ranked night".equals(text(room, R.id.txt_live_name)));
        assertEquals("ranked night", text(room, R.id.txt_live_name));
        assertEquals("ranked night", LiveService.getLiveParams().liveName);

        // a title the server refuses keeps the room's title and shows the server's reason
        WnsRig.reply(update, WnsRig.replyPacket(new SUpdateLiveInfoRsp(), 300500, "title not allowed"));
        room.findViewById(R.id.img_title_edit_icon).performClick();
        edit.setText("forbidden words");
        room.findViewById(R.id.live_title_btn).performClick();
        // (shown among the toasts: a screen an earlier test left open may toast its own timed-out request)
        live.await(() -> ShadowToast.showedToast("title not allowed"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("title not allowed"));
        assertEquals("ranked night", text(room, R.id.txt_live_name));
    }

    /** Whether the push listener got nothing new for a while (the pusher writes every 100 ms). */
    private static boolean pushIsIdle() throws InterruptedException {
        long before = LiveRig.received.get();
        Thread.sleep(400);
        return LiveRig.received.get() == before;
    }

    @Test
    public void stoppingInTheRoomOpensTheLiveEndScreenWithTheLivesStats() throws Exception {
        barrage(item(0, "nice play"));
        viewersOnline(42);
        LiveActivity room = startedRoom();
        live.await(() -> AppRig.withText(room.findViewById(R.id.danmu_normal), "nice play") != null);
        // the server sends a comment once: the next polls get none (this folder's answer does not
        // follow the polls' last time, so a poll made before this line may bring it again)
        barrage();
        live.await(() -> "42".equals(text(room, R.id.txt_room_online_num)));
        DanmakuPanel panel = room.findViewById(R.id.danmu_normal);
        int viewersComments = 0;
        for (int i = 0; i < panel.getDanmakuListAdapter().getItemCount(); i++) {
            if ("nice play".equals(((VideoDanmaku) panel.getDanmakuListAdapter().getDanmakuItem(i).getData()).suffix)) {
                viewersComments++;
            }
        }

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
        assertEquals("the live's pid", "pid-1", end.getStringExtra("KeyProgramId"));
        assertEquals(42, end.getLongExtra("KeyMaxOnlineCount", 0));
        assertEquals(stopped.getLongExtra("KeyLiveDuration", -1), end.getLongExtra("KeyLiveDuration", -2));
        // opened through the rig, which destroys it at the end (its unanswered requests then go unheard)
        LiveEndingForShareActivity ending = live.open(LiveEndingForShareActivity.class, end);
        String duration = String.valueOf(((TextView) ending.findViewById(R.id.txt_live_duration)).getText());
        assertTrue(duration, duration.contains("00:0"));
        // the viewers' comments, less the room's own hints
        assertEquals(String.valueOf(viewersComments), String.valueOf(((TextView) ending.findViewById(R.id.danmu_num)).getText()));
        // its highlights are the live's, by its pid
        ending.findViewById(R.id.btn_edit_video).performClick();
        assertEquals("pid-1", AppRig.startedNow(LiveWonderfulEditActivity.class).getStringExtra("KeyPid"));
    }

    @Test
    public void aClosedRoomLeavesTheLivesDanmakuLoader() throws Exception {
        LiveRig.server(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("KeyGameInfo", LiveServiceRig.game()).putExtra("KeyLiveName", "my live")
                .putExtra("KeyVideoWidth", 1280).putExtra("KeyVideoHeight", 720);
        ActivityController<LiveActivity> screen = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        live.startLive();
        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_STARTED) != null);
        LiveActivity room = screen.get();
        DanmakuLoader loader = room.danmuSession;
        assertTrue(loader.getListeners().contains(room));

        // the live goes on in the service while its room is closed
        screen.pause().stop().destroy();
        assertTrue(LiveService.isLiving());
        assertFalse(loader.getListeners().contains(room));
        assertFalse(loader.getListeners().contains(room.findViewById(R.id.danmu_normal)));
    }

    @Test
    public void aRefusedStartShowsTheRoomsFailure() throws Exception {
        LiveRig.refuseApply(300401, "no right to go live");
        LiveActivity room = live.roomGoingLive();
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

        // its OK closes the room into the home screen
        AppRig.withText(failure.getWindow().getDecorView(), room.getString(R.string.ok)).performClick();
        assertTrue(room.isFinishing());
        assertNotNull(AppRig.startedNow(MainActivity.class));
    }
}
