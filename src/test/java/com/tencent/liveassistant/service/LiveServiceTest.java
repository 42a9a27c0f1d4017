package com.tencent.liveassistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SGetLastestBarrageRsp;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.LiveActivity;
import com.tencent.liveassistant.activity.LiveEndingForShareActivity;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.wns.WnsRig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import live.push.LiveRig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A screen live as the room sees it: LiveService started with action_start_live drives the live
 * (server replies from the replies folder, push to a listener on this machine); the room
 * (LiveActivity) follows the service's broadcasts, shows the viewers' comments and, once stopped
 * by the user, opens the live-end screen with the live's stats.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveServiceTest {
    private static final String BARRAGE = "pgg_live_barrage_svr#get_barrage";

    private Application app;
    private ServiceController<LiveService> service;
    private int startId = 1;
    private final List<Intent> broadcasts = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    @Before
    public void setUp() throws Exception {
        WnsRig.start();
        app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter(LiveService.ACTION_LIVE_STARTED);
        filter.addAction(LiveService.ACTION_LIVE_START_FAILED);
        filter.addAction(LiveService.ACTION_LIVE_STOPPED);
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() throws Exception {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        if (service != null) {
            service.destroy();
        }
        LiveRig.close();
    }

    @AfterClass
    public static void tearDownClass() {
        WnsRig.clear();
    }

    private static GameInfo game() {
        GameInfo game = new GameInfo();
        game.gameAppId = "game-1";
        game.gameName = "Game";
        return game;
    }

    /** The room as the game chooser opens it. */
    private LiveActivity room() {
        Intent intent = new Intent(app, LiveActivity.class).putExtra("KeyGameInfo", game())
                .putExtra("KeyLiveName", "my live");
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    private void startLive() {
        Intent intent = new Intent(app, LiveService.class).setAction(LiveService.ACTION_START_LIVE)
                .putExtra("KeyModelConfig", new ModelConfigInfo())
                .putExtra("KeyLiveName", "my live").putExtra("KeyLiveDesc", "Game")
                .putExtra("KeyGameName", "Game").putExtra("KeyGameAppID", "game-1")
                .putExtra("KeyGameInfo", game())
                .putExtra("KeyVideoWidth", 1280).putExtra("KeyVideoHeight", 720);
        service = Robolectric.buildService(LiveService.class, intent).create().startCommand(0, startId++);
    }

    /** The host's part: the LiveService intents the app starts reach the running service. */
    private void deliverServiceIntents() {
        Intent next;
        while (service != null && (next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent() != null
                    && LiveService.class.getName().equals(next.getComponent().getClassName())) {
                service.withIntent(next).startCommand(0, startId++);
            }
        }
    }

    private void await(final Callable<Boolean> done) throws Exception {
        WnsRig.await(() -> {
            deliverServiceIntents();
            return done.call();
        });
    }

    private Intent broadcast(String action) {
        for (Intent intent : broadcasts) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown()
                && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static void click(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), text, found);
        assertTrue("no button " + text, !found.isEmpty());
        found.get(0).performClick();
    }

    private static void find(View view, String text, List<View> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static Intent started(Activity activity, Class<?> target) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aScreenLiveStartsShowsCommentsInTheRoomAndStopsIntoTheLiveEndScreen() throws Exception {
        LiveRig.server(false);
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
        WnsRig.reply(BARRAGE, LiveRig.packet(barrage, 0, ""));

        LiveActivity room = room();
        Dialog starting = ShadowDialog.getLatestDialog();
        assertTrue(starting.isShowing());

        startLive();
        await(() -> broadcast(LiveService.ACTION_LIVE_STARTED) != null);
        Intent started = broadcast(LiveService.ACTION_LIVE_STARTED);
        assertNotNull(String.valueOf(broadcasts), started);
        assertEquals("pid-1", started.getStringExtra("KeyProgramId"));
        assertEquals("sid-1", started.getStringExtra("KeyStreamID"));
        assertTrue(LiveService.isLiving());
        assertTrue("the room's starting dialog closes", !starting.isShowing());

        // a viewer's comment, polled from the server, shows in the room's danmaku panel
        await(() -> shows(room, "hello anchor"));
        assertTrue(shows(room, "hello anchor"));

        // the user stops the live from the room
        room.findViewById(R.id.btn_stop_live).performClick();
        click(ShadowDialog.getLatestDialog(), room.getString(R.string.ok));
        await(() -> broadcast(LiveService.ACTION_LIVE_STOPPED) != null);
        Intent stopped = broadcast(LiveService.ACTION_LIVE_STOPPED);
        assertNotNull(String.valueOf(broadcasts), stopped);
        assertTrue(stopped.getBooleanExtra("KeyStopByUser", false));
        assertEquals(0, stopped.getIntExtra("KeyErrorCode", -1));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue("the push reached the listener", LiveRig.received.get() > 0);

        // the room closes into the live-end screen, which shows the live's stats
        Intent end = started(room, LiveEndingForShareActivity.class);
        assertNotNull(end);
        assertTrue(room.isFinishing());
        assertEquals("pid-1", end.getStringExtra("KeyRoomId"));
        long duration = end.getLongExtra("KeyLiveDuration", -1);
        assertTrue(String.valueOf(duration), duration >= 0);
        Activity ending = Robolectric.buildActivity(LiveEndingForShareActivity.class, end).setup().get();
        TextView durationText = ending.findViewById(R.id.txt_live_duration);
        assertTrue(String.valueOf(durationText.getText()), String.valueOf(durationText.getText()).contains("00:00:"));
    }

    @Test
    public void aRefusedStartReachesTheStartFailedBroadcastAndTheRoom() throws Exception {
        LiveRig.refuseApply(300401, "no right to go live");
        LiveActivity room = room();

        startLive();
        await(() -> broadcast(LiveService.ACTION_LIVE_START_FAILED) != null);
        Intent failed = broadcast(LiveService.ACTION_LIVE_START_FAILED);
        assertNotNull(String.valueOf(broadcasts), failed);
        assertEquals(300401, failed.getIntExtra("KeyErrorCode", 0));
        assertEquals("no right to go live(300401)", failed.getStringExtra("KeyRetMsg"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(!LiveService.isLiving());

        // the room shows the failure in place of its starting dialog
        await(() -> shows(room, "no right to go live(300401)") || ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "no right to go live(300401)"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "no right to go live(300401)"));
    }
}
