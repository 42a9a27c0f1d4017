/*
 * Drives the setup screen through a game's whole journey into a live and checks what each later
 * screen shows. The tests feed fake server replies first, by key, through WnsRig, then open each
 * screen through the LiveServiceRig, await the asynchronous results, and hand activity results
 * between screens by hand. The field `live` is rebuilt before every test and ended after it. The
 * test follows a fixed order: the setup, then the chooser, then the capture consent, then the
 * service start, then the notification's room, then home.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameCateInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameCateItem;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameCateInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameListRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.service.LiveServiceRig;
import com.tencent.wns.WnsRig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import live.push.LiveRig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screen-live setup (LiveBroadcastInfoActivity, as home opens it with the last live's game):
 * the game from the screen-live game list, another chosen in the game chooser, the start with the
 * screen capture allowed into LiveService, the live room as the running notification opens it, and
 * home's cast bar with the live's title.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSetupTest {
    /**
     * Rebuilt for each test in setUp, so no screen or broadcast it tracks survives into the next
     * test.
     */
    private LiveServiceRig live;

    @Before
    public void setUp() throws Exception {
        // Paused before the app starts, so frames are not run by the choreographer on its own
        // while the test drives the loopers.
        ShadowChoreographer.setPaused(true);
        StreamerRig.startApp();
        // the start-up's deferred part (the heartbeat) comes 3 s later, before anyone can go live
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Made only after the deferred start-up has run, so the rig starts from an app that is
        // already past its first heartbeat.
        live = new LiveServiceRig();
    }

    @After
    public void tearDown() throws Exception {
        // Ends what the rig opened or started in this test; the process-wide state is torn down
        // once, after the class.
        live.end();
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /** The server's screen-live games (app id, name, ...), all in one category. */
    private static void serverKnowsGames(String... idsAndNames) throws Exception {
        // Builds two replies, which must both be queued before the setup opens: the game list
        // holds the full game entries, and the category reply lists the same games by app id only.
        SGetGameListRsp games = new SGetGameListRsp();
        games.game_list = new ArrayList<>();
        SGameCateInfo cate = new SGameCateInfo();
        cate.id = 7;
        cate.cate_name = "Mobile";
        cate.cate_list = new ArrayList<>();
        // The arguments are read in pairs, so an odd count throws on idsAndNames[i + 1]. For
        // example, four strings give i = 0 and i = 2, which make two games, Kings and Peace, both
        // in category 7.
        for (int i = 0; i < idsAndNames.length; i += 2) {
            SGameInfo game = new SGameInfo();
            game.appid = idsAndNames[i];
            game.game_name = idsAndNames[i + 1];
            game.is_has_permission = 1;
            games.game_list.add(game);
            SGameCateItem item = new SGameCateItem();
            item.appid = idsAndNames[i];
            cate.cate_list.add(item);
        }
        WnsRig.reply("pgg_pstream_config_mt_svr#get_game_list", AppRig.replyPacket(games, 0, ""));
        SGetGameCateInfoRsp cates = new SGetGameCateInfoRsp();
        cates.cate_list = new ArrayList<>();
        cates.cate_list.add(cate);
        WnsRig.reply("pgg_pstream_config_mt_svr#get_game_cate_info", AppRig.replyPacket(cates, 0, ""));
    }

    private static String text(Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    @Test
    public void theStartHandsTheChosenGameToTheLiveAndTheRoomOpensOnIt() throws Exception {
        // Registers the games before the screen opens, so its first request for the game list
        // already gets them.
        serverKnowsGames("1104466820", "Kings", "1105200115", "Peace");
        LiveRig.server(false);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), LiveBroadcastInfoActivity.class)
                .putExtra("KeyModelConfig", new ModelConfigInfo()).putExtra("KeyLatestLiveGameId", "1104466820");
        LiveBroadcastInfoActivity setup = live.open(LiveBroadcastInfoActivity.class, opened);
        live.await(() -> "Kings".equals(text(setup, R.id.txt_game_name)));
        assertEquals("the last live's game by its name", "Kings", text(setup, R.id.txt_game_name));

        // the game row opens the chooser for a result; its tapped game comes back
        setup.findViewById(R.id.container_choose_game).performClick();
        // Robolectric records the chooser start without running it, so the test opens that exact
        // intent itself below.
        ShadowActivity.IntentForResult choose = shadowOf(setup).getNextStartedActivityForResult();
        assertEquals(GameChooserActivity.class.getName(), choose.intent.getComponent().getClassName());
        GameChooserActivity chooser = live.open(GameChooserActivity.class, choose.intent);
        RecyclerView grid = chooser.findViewById(R.id.game_list);
        // The grid fills asynchronously from the category reply, so the test waits until both game
        // rows are laid out.
        live.await(() -> grid.getChildCount() == 2);
        View peace = ScreenRig.withText(grid, "Peace");
        // Climbs from the matched label to the grid's direct child, so the tap lands on the row
        // view itself and not on its inner text.
        while (peace.getParent() != grid) {
            peace = (View) peace.getParent();
        }
        peace.performClick();
        // Robolectric does not deliver results across screens, so the chooser's result code and
        // data are passed back into the setup, which then shows Peace.
        shadowOf(setup).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("Peace", text(setup, R.id.txt_game_name));

        // the start: the title, the screen capture allowed, the live in LiveService
        ((TextView) setup.findViewById(R.id.ed_room_title)).setText("evening ranked games");
        setup.findViewById(R.id.btn_start_live).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(setup).getNextStartedActivityForResult();
        shadowOf(setup).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        live.startSent();
        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_STARTED) != null);
        assertNotNull(live.broadcasts(), live.broadcast(LiveService.ACTION_LIVE_STARTED));

        // the room as the running notification opens it: the live's own title and game
        live.await(() -> shadowOf(live.service()).getLastForegroundNotification() != null);
        Notification running = shadowOf(live.service()).getLastForegroundNotification();
        // getSavedIntent gives the intent the notification's PendingIntent would launch, so the
        // room opens exactly as a tap on the notification would open it.
        LiveActivity room = live.open(LiveActivity.class, shadowOf(running.contentIntent).getSavedIntent());
        assertFalse("the room gave up on the live", room.isFinishing());
        assertEquals("evening ranked games", text(room, R.id.txt_live_name));
        assertEquals("Peace", text(room, R.id.txt_game_name));
        // home's cast bar: the live's title
        MainActivity home = live.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals("evening ranked games", text(home, R.id.cast_screen_title));
    }
}
