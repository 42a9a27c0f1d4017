/*
 * Drives the camera live screen end to end under Robolectric, with a local MockWebServer whose URL
 * becomes the app's server setting and canned WNS replies written as files into WnsRig's replies
 * folder. setUp runs in a fixed order: the dispatcher and server come up, the setting property
 * points at them, the cached AMS value is emptied, the app starts, and the LiveServiceRig is made
 * only after a new AMS value appears. The private helpers build on each other: open lays the
 * screen out, tapStart adds the game list and the start tap, goLive adds Wi-Fi and waits for the
 * live panel, and goLiveWithSocket adds the websocket switches and a gated socket server. tearDown
 * ends the rig, deletes the listed commands' reply files, and resets the websocket-related
 * singletons once a test has set a socket.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.jaltalor.component.gift.protocol.JaltaLorGift.SGetAllGiftListRsp;
import com.tencent.jaltalor.component.gift.protocol.JaltaLorGift.SGiftItem;
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken.SWSGetTokenRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SGetPkStatusInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SReplyInviteRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SStatusInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SSendBarrageRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SCommitCoverPicRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray.SGetGrayFeaturesRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray.SGrayConfigItem;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameCateInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameCateInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveStartRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetUserCardRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.config.GrayFeaturesManager;
import com.tencent.liveassistant.config.PkManager;
import com.tencent.liveassistant.coverpic.UploadCoverResult;
import com.tencent.liveassistant.pkstate.PkStateMachineTest;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.service.LiveServiceRig;
import com.tencent.liveassistant.util.AmsUtil;
import com.tencent.liveassistant.webview.TransBrowserActivity;
import com.tencent.liveassistant.widget.ReminderShareDialog;
import com.tencent.liveassistant.widget.quaterel.QuateRelDialog;
import com.tencent.liveassistant.wxapi.WXEntryActivity;
import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;
import com.tencent.wns.WnsRig;

import app.danmaku.medal.repository.GiftRepositoryImpl;
import app.service.commands.ServiceCommands;
import app.util.network.ServerSetting;
import app.warehouse.GiftWarehouse;
import app.websocket.WsManagerTest;

import live.push.LiveRig;
import live.push.machine.LiveManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import javax.imageio.ImageIO;

import okio.Buffer;
import okio.ByteString;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * The camera live screen as home's camera button opens it, with the app's HTTP server (the beauty
 * and hand-gesture list the start fetches) on this machine, the WNS replies folder and the live's
 * push listener: the preview, the start into the live panel, a comment by websocket, and on a
 * mobile network the start's free-data check.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCameraTest {
    /** The camera's beauty list: one hand gesture besides the lists' own "none" entries. */
    static final String BEAUTY_LIST = "{\"configList\":[{\"type\":\"手势\",\"name\":\"比心\","
            + "\"filename\":\"hand_heart\",\"zipUrlAndroid\":\"http://x/hand_heart.zip\",\"priority\":3}]}";

    /**
     * The dispatcher answers this path with a cover URL, and the cover test searches the recorded
     * requests for it to prove the upload happened.
     */
    static final String COVER_UPLOAD = "/cgi-bin/pgg_upload_cover_pic_fcgi";
    /**
     * WNS command names whose reply files tests write and tearDown deletes again.
     */
    static final String GRAY = "pgg_feature_gray_mt_svr#get_gray_features";
    static final String GIFTS = "pgg_gift_svr#get_all_gift_list";

    /**
     * JUnit makes a new instance for each test, so each test starts and shuts down its own server
     * on its own port.
     */
    private final MockWebServer http = new MockWebServer();
    /** The danmaku websocket server's side, once a test sets it. */
    private WebSocketListener socket;
    /**
     * Made at the end of setUp, once the app has started, and ended first in tearDown, before the
     * reply files are removed.
     */
    private LiveServiceRig live;

    @Before
    public void setUp() throws Exception {
        // Pauses the shadow Choreographer for every test, so frame work is tied to the explicit
        // main-looper idling in open and in the more-panel test.
        ShadowChoreographer.setPaused(true);
        // Routes by path, checked in order, with a 404 for anything unmatched; for example "/sub"
        // upgrades only once a test has set socket, and otherwise falls through to the 404.
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A prefix match, so any file under that folder gets the same beauty list,
                // BEAUTY_LIST.
                if (request.getPath().startsWith("/ACT/vip_act/act_data/")) {
                    return new MockResponse().setBody(BEAUTY_LIST);
                }
                // An exact match on the upload path; the JSON carries ret 0 and the cover URL the
                // app reads back.
                if (request.getPath().equals(COVER_UPLOAD)) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"url\":\"http://cover.example/c.jpg\"}}");
                }
                // socket stays null unless goLiveWithSocket ran, so in the other tests a subscribe
                // request ends in the 404 below.
                if (request.getPath().equals("/sub") && socket != null) {
                    return new MockResponse().withWebSocketUpgrade(socket);
                }
                // Any path ending in ".png" gets the 8×8 image from avatar(), wrapped in an okio
                // Buffer as the body.
                if (request.getPath().endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(avatar()));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Binds to a free local port; url("/") gives a usable base only after this call.
        http.start();
        // Set before the app starts below, and cleared in tearDown so the next test's setUp points
        // the setting at its own server.
        System.setProperty(ServerSetting.SETTING, http.url("/").toString());
        // Emptying the cache first means the wait below can only end on a value written after this
        // test's app start.
        AmsUtil.INSTANCE.setCacheAms("");
        StreamerRig.startApp();
        // Blocks until the started app has stored a non-empty AMS value in the cache.
        WnsRig.await(() -> !AmsUtil.INSTANCE.getCacheAms().isEmpty());
        live = new LiveServiceRig();
    }

    @After
    public void tearDown() throws Exception {
        // Ends the live service rig before any reply file disappears.
        live.end();
        // the replies folder, the switches and the gifts outlive the test
        for (String command : new String[] {GRAY, ServiceCommands.GET_WS_TOKEN, GIFTS, PkStateMachineTest.GET_STATUS, ServiceCommands.ANCHOR_PK_REPLY_INVITE, ServiceCommands.SEND_BARRAGE}) {
            // Only these commands' files are removed here; the barrage reply used by the card test
            // is deleted in that test's own finally block.
            new File(WnsRig.replies(), command).delete();
        }
        // socket is set only through goLiveWithSocket, which fetched the gray features, and the
        // gift test filled the gift repository before calling it, so both singletons are reset
        // only then.
        if (socket != null) {
            GrayFeaturesManager.getInstance().reset();
            GiftRepositoryImpl.getInstance().clear();
        }
        // Without this, a later test that skips setUp's property would still aim at this test's
        // shut-down server.
        System.clearProperty(ServerSetting.SETTING);
        http.shutdown();
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        // Ends the app's process once, after every test in the class has run.
        AppRig.endProcess();
    }

    /**
     * Builds the activity through the rig with a bare intent that carries no extras.
     */
    private LiveCameraActivity open() {
        LiveCameraActivity camera = live.open(LiveCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity.class));
        // the first layout, then the beauty and hand effects restored 300 ms after it
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The second 400 ms step passes the 300 ms delay counted from the first layout, so the
        // restored effects are in place when open returns.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return camera;
    }

    /** The server's game list (one game the streamer may stream) and the streamer's push settings. */
    private static void serverKnowsGameAndConfig() throws Exception {
        // One game with is_has_permission 1; its name "Kings" is the text tapStart and the cover
        // test wait for in the game chooser.
        SGameInfo game = new SGameInfo();
        game.appid = "1104466820";
        game.game_name = "Kings";
        game.is_has_permission = 1;
        SGetGameListRsp games = new SGetGameListRsp();
        games.game_list = new ArrayList<>();
        games.game_list.add(game);
        // Each reply is packed with result code 0 and an empty message.
        WnsRig.reply("pgg_pstream_config_mt_svr#get_game_list", AppRig.replyPacket(games, 0, ""));
        // Category 7 with an empty sub list of its own.
        SGameCateInfo cate = new SGameCateInfo();
        cate.id = 7;
        cate.cate_name = "Mobile";
        cate.cate_list = new ArrayList<>();
        SGetGameCateInfoRsp cates = new SGetGameCateInfoRsp();
        cates.cate_list = new ArrayList<>();
        cates.cate_list.add(cate);
        WnsRig.reply("pgg_pstream_config_mt_svr#get_game_cate_info", AppRig.replyPacket(cates, 0, ""));
        // An empty user config reply, so the config request gets an answer.
        WnsRig.reply("pgg_pstream_config_mt_svr#get_user_conf", AppRig.replyPacket(new SGetUserConfRsp(), 0, ""));
    }

    /** Opens the screen, waits for the game, types the title and taps start. */
    private LiveCameraActivity tapStart() throws Exception {
        serverKnowsGameAndConfig();
        LiveRig.server(false);
        LiveCameraActivity camera = open();
        TextView game = camera.findViewById(R.id.game_chooser_entry);
        // Waits until the chooser shows the game from the reply, so the title and the start tap
        // come after the game list has loaded.
        live.await(() -> "Kings".contentEquals(game.getText()));
        ((TextView) camera.findViewById(R.id.ed_room_title)).setText("evening ranked games");
        // No wait after the tap: goLive then waits for the live panel, and the mobile-network test
        // waits for the data dialog.
        camera.findViewById(R.id.start_live_camera).performClick();
        return camera;
    }

    /** On Wi-Fi (no free-data check before the start): taps start and waits for the live panel. */
    private LiveCameraActivity goLive() throws Exception {
        // Makes the active network a connected Wi-Fi one; the mobile-network test sets nothing, so
        // it keeps the shadow's default network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LiveCameraActivity camera = tapStart();
        live.startSent();
        View pk = camera.findViewById(R.id.btn_pk);
        // Both must hold: the service reports the live running and the PK button is on screen,
        // meaning the live toolbar has replaced the preview's.
        live.await(() -> LiveService.isLiving() && pk.isShown());
        return camera;
    }

    @Test
    public void opensWithTheCameraPreviewAndTheFetchedGestures() throws Exception {
        LiveCameraActivity camera = open();
        assertFalse(camera.isFinishing());
        // Reads the activity's livePusher field directly to check the preview is running before
        // any start.
        assertTrue(camera.livePusher.isCameraPreviewing());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.start_live_camera).getVisibility());
        RecyclerView gestures = camera.findViewById(R.id.more_panel_sub_layout_hand_list);
        // Two items: the single gesture in BEAUTY_LIST plus the list's own "none" entry.
        assertEquals(2, gestures.getAdapter().getItemCount());
    }

    @Test
    public void startsTheLiveAndShowsTheLivePanel() throws Exception {
        LiveCameraActivity camera = goLive();
        // The rig's broadcast record serves as the failure message when the live is not running.
        assertTrue(live.broadcasts(), LiveService.isLiving());
        assertEquals("pid-1", LiveManager.getInstance().getRoomId());
        // the live toolbar in place of the preview's
        assertTrue(camera.findViewById(R.id.btn_pk).isShown());
        assertFalse(camera.findViewById(R.id.btn_rotate).isShown());
        // Waits until LiveRig's received counter goes above zero before asserting the same thing.
        live.await(() -> LiveRig.received.get() > 0);
        assertTrue("the push reached the listener", LiveRig.received.get() > 0);
    }

    @Test
    public void onAMobileNetworkTheStartAsksToUseDataWhateverTheCarrierSays() throws Exception {
        // the carrier marks the card of the mobile network as a free-flow card, but the carrier SDK's
        // licence is refused at the app's start: the SDK never started, so no card is free-flow
        WnsRig.reply("kingcard.order", "{\"network\": {\"ordered\": true}}".getBytes(StandardCharsets.UTF_8));
        // Reads the active network that the shadow reports, since this test, unlike goLive, sets
        // none.
        NetworkInfo network = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Confirms the precondition: the default network is mobile, so the start must take the
        // data path.
        assertEquals("the host's network", ConnectivityManager.TYPE_MOBILE, network.getType());
        LiveCameraActivity camera = tapStart();
        // The confirm text comes from the app's resources, so the check follows the shown string's
        // wording.
        String ask = camera.getString(R.string.data_traffic_confirm);
        // Waits until the latest dialog both exists and shows the confirm text somewhere in its
        // decor view.
        live.await(() -> ShadowDialog.getLatestDialog() != null
                && AppRig.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ask));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No free-data toast, because no card counts as free-flow.
        assertFalse(ShadowToast.showedToast(camera.getString(R.string.data_traffic_free)));
        // still the preview settings, with no live starting
        assertTrue(camera.findViewById(R.id.start_live_camera).isShown());
    }

    /** The screen-live room (as the game chooser's game opens it) once its live has started. */
    private LiveActivity startedScreenRoom() throws Exception {
        // Same LiveRig.server(false) call as tapStart makes before the screen opens.
        LiveRig.server(false);
        SLiveStartRsp started = new SLiveStartRsp();
        started.share_title = "come and watch";
        started.target_url = "http://share.example/room/pid-1";
        // The start reply carries a share title and a target URL; the share tests need that URL,
        // which goLive's start never gets.
        WnsRig.reply(LiveRig.START, WnsRig.replyPacket(started, 0, ""));
        // Extras for the room: the rig's game, the live name, and a 1280×720 video size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("KeyGameInfo", LiveServiceRig.game()).putExtra("KeyLiveName", "my live")
                .putExtra("KeyVideoWidth", 1280).putExtra("KeyVideoHeight", 720);
        LiveActivity room = live.open(LiveActivity.class, intent);
        live.startLive();
        // Waits for the started broadcast, then asserts it, with the full broadcast record as the
        // message.
        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_STARTED) != null);
        assertNotNull(live.broadcasts(), live.broadcast(LiveService.ACTION_LIVE_STARTED));
        return room;
    }

    /**
     * Goes live with the server's switches (fetched at sign-in) turning the room's websocket on;
     * this server answers the room's subscribe once the room shows comments.
     */
    private LiveCameraActivity goLiveWithSocket(WebSocketListener server) throws Exception {
        // Gray features with the "egame_live" entry switching the websocket on.
        SGetGrayFeaturesRsp features = new SGetGrayFeaturesRsp(new HashMap<>());
        features.configures.put("egame_live", new SGrayConfigItem("{\"isOpenWebsocket\":true}", 1));
        WnsRig.reply(GRAY, AppRig.replyPacket(features, 0, ""));
        // A token reply for the websocket, so the room can fetch a token before subscribing.
        WnsRig.reply(ServiceCommands.GET_WS_TOKEN, AppRig.replyPacket(new SWSGetTokenRsp("token", true, true), 0, ""));
        // A gate: the wrapper's onMessage blocks up to 20 s until goLive has returned, so the
        // given server answers only once the room is live.
        CountDownLatch roomLive = new CountDownLatch(1);
        socket = new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                try {
                    // If 20 s pass, await just returns false and the message is still forwarded;
                    // if interrupted, the message is dropped.
                    roomLive.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return;
                }
                server.onMessage(webSocket, bytes);
            }

            // Closing is passed through at once, with no gate.
            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                server.onClosing(webSocket, code, reason);
            }
        };
        // Fetches the switches now and waits for isOpenWebsocket, so the room opens its socket
        // during the start in goLive.
        GrayFeaturesManager.getInstance().fetchConfig();
        live.await(() -> GrayFeaturesManager.getInstance().getFeaturesConfig().isOpenWebsocket);
        LiveCameraActivity camera = goLive();
        // Opens the gate only after goLive has seen the live panel.
        roomLive.countDown();
        return camera;
    }

    @Test
    public void aCommentTheWebsocketServerSendsShowsInTheLiveRoom() throws Exception {
        // The barrage server sends one comment with this text once the gated listener forwards the
        // subscribe.
        LiveCameraActivity camera = goLiveWithSocket(WsManagerTest.barrageServer("hello from the socket"));
        // the websocket goes to the http.server setting's host and port, its path kept
        DanmakuPanel comments = ScreenRig.find(camera.getWindow().getDecorView(), DanmakuPanel.class);
        // endsWith, not equals, since the shown line puts the sender's nick before the comment
        // text.
        Predicate<View> comment = view -> view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().endsWith("hello from the socket");
        live.await(() -> AppRig.first(comments, comment) != null);
        // Checked again after the wait, so a timed-out wait fails here with a clear message.
        assertNotNull("no comment from the websocket", AppRig.first(comments, comment));
    }

    @Test
    public void aGiftWithoutAComboCountShowsItsBanner() throws Exception {
        // the server's gift list, as the app's start fetches it
        SGiftItem rocket = new SGiftItem();
        // Gift 5, named "rocket", priced 300; the barrage's ext below points to the same id and
        // cost.
        rocket.id = 5;
        rocket.name = "rocket";
        rocket.price = 300;
        ArrayList<SGiftItem> gifts = new ArrayList<>();
        gifts.add(rocket);
        // The gift list reply carries version "v1" alongside the single gift.
        WnsRig.reply(GIFTS, AppRig.replyPacket(new SGetAllGiftListRsp(gifts, "v1"), 0, ""));
        // Subscribing triggers the fetch; the wait then holds until gift 5 is in the repository
        // that the banner reads.
        GiftWarehouse.getInstance().refresh().subscribe();
        live.await(() -> GiftRepositoryImpl.getInstance().getGift(5) != null);
        // a gift of a combo under way (the gift banners' filter keeps those) without its combo count (cn)
        HashMap<String, String> ext = new HashMap<>();
        // giftId and giftCost match the rocket; cid marks the combo, while the combo count key
        // "cn" is left out.
        ext.put("giftId", "5");
        ext.put("giftCost", "300");
        ext.put("cid", "c1");
        LiveCameraActivity camera = goLiveWithSocket(WsManagerTest.barrageServer(
                new SBarrageItem(42L, "g1", "a fan", "", 1000L, 41, 0L, ext, 0L)));

        // the banner names its sender
        View screen = camera.getWindow().getDecorView();
        // The banner is found by its sender's nick "a fan", carried in the barrage item.
        live.await(() -> AppRig.showsText(screen, "a fan"));
        assertTrue("no gift banner", AppRig.showsText(screen, "a fan"));
    }

    @Test
    public void anAcceptedPkInvitationStartsThePkWithItsLightning() throws Exception {
        // another anchor's invitation, polled once the live runs
        PkStateMachineTest.reply(PkStateMachineTest.status(30, 40, 0, 25000, 1000));
        // The invitation status is replied before goLive, so the PK polling that starts with the
        // live finds it.
        LiveCameraActivity camera = goLive();
        try {
            // Waits for the invitation dialog, recognised by its accept button's text.
            live.await(() -> ShadowDialog.getLatestDialog() != null
                    && AppRig.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "接受"));
            // Written before the tap, so the reply-invite request the tap sends already has its
            // answer.
            WnsRig.reply(ServiceCommands.ANCHOR_PK_REPLY_INVITE, AppRig.replyPacket(new SReplyInviteRsp(new SStatusInfo(30, 0), new SStatusInfo(20, 0)), 0, ""));
            AppRig.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "接受").performClick();
            // the PK starts now: both bars come in with their lightning
            SGetPkStatusInfoRsp started = PkStateMachineTest.status(50, 20, 20, 0, 2000);
            // The start is set to the status time and the end 300000 after it, so the PK runs from
            // this status onward.
            started.control_info.start_ts = started.control_info.pk_status.status_ts;
            started.control_info.end_ts = started.control_info.start_ts + 300000;
            PkStateMachineTest.reply(started);
            // Searched within the host's PK bar, so the lightning of that bar is the one checked.
            ImageView lightning = camera.findViewById(R.id.anchor_pk_host).findViewById(R.id.anchor_pk_bar_lightning);
            live.await(() -> lightning.getDrawable() != null);
            Drawable first = lightning.getDrawable();
            assertNotNull("no lightning", first);
            // Waits for the lightning to hide, then checks the drawable has changed from the first
            // one it showed.
            live.await(() -> lightning.getVisibility() == View.GONE);
            assertNotSame("the lightning's later frames", first, lightning.getDrawable());
            assertFalse(camera.isFinishing());
        } finally {
            // Runs even when an assertion fails, since PkManager.INSTANCE is a singleton that
            // would keep polling into later tests.
            PkManager.INSTANCE.stopGetPkStatus();
            PkManager.INSTANCE.reset();
        }
    }

    @Test
    public void aTapOnACommentersNickOpensTheirCard() throws Exception {
        SGetUserCardRsp user = new SGetUserCardRsp();
        user.nick_name = "viewer";
        SGetNobleInvisibleUserCardRsp card = new SGetNobleInvisibleUserCardRsp();
        // The card's real_info carries the nick that the card dialog must show.
        card.real_info = user;
        WnsRig.reply("pgg_anchor_card_mt_svr#get_anchor_noble_invisible_card_info", AppRig.replyPacket(card, 0, ""));
        // Sets up a viewer's comment for the room; its barrage reply file is removed in the
        // finally block below.
        LiveRoomCardsTest.aViewerComments();
        try {
            LiveCameraActivity camera = goLive();
            DanmakuPanel comments = ScreenRig.find(camera.getWindow().getDecorView(), DanmakuPanel.class);
            // A one-element array lets the lambda keep the view it found for the assertions after
            // the wait.
            TextView[] shown = new TextView[1];
            live.await(() -> (shown[0] = (TextView) AppRig.first(comments, view -> view instanceof TextView
                    && view.isShown() && ((TextView) view).getText().toString().endsWith("hello anchor"))) != null);
            assertNotNull("no comment in the room", shown[0]);

            // the sender's nick before the text, a span that taps like a link
            Spanned text = (Spanned) shown[0].getText();
            // indexOf locates the nick in the line, for example 0 if it comes first, so the span
            // search covers exactly its characters.
            int nick = text.toString().indexOf("viewer");
            assertTrue(text.toString(), nick >= 0);
            ClickableSpan[] spans = text.getSpans(nick, nick + "viewer".length(), ClickableSpan.class);
            // Exactly one ClickableSpan over the nick; zero or two would make the direct onClick
            // below ambiguous.
            assertEquals(text.toString(), 1, spans.length);
            spans[0].onClick(shown[0]);
            live.await(() -> ShadowDialog.getLatestDialog() instanceof QuateRelDialog);
            assertTrue(ShadowDialog.getLatestDialog() instanceof QuateRelDialog);
            // The dialog's name field shows real_info's nick, not any other field.
            assertEquals("viewer", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString());
        } finally {
            new File(WnsRig.replies(), "pgg_live_barrage_svr#get_barrage").delete();
        }
    }

    @Test
    public void theRoomsShareDialogSharesToQq() throws Exception {
        // The QQ share answers with ret 0, which the app turns into the success toast.
        WnsRig.reply("tauth.shareToQQ", "{\"ret\":0}".getBytes(StandardCharsets.UTF_8));
        LiveActivity room = startedScreenRoom();

        room.findViewById(R.id.icon_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The latest dialog must be the room's share dialog and must be showing.
        assertTrue(share instanceof ReminderShareDialog && share.isShowing());
        share.findViewById(R.id.share_qq_friend).performClick();
        // Tapping a target closes the dialog at once, before the share's answer arrives.
        assertFalse(share.isShowing());
        // ScreenRig.toastIs gives the condition to wait on; the assertion then reports the latest
        // toast's text on failure.
        live.await(ScreenRig.toastIs("分享成功"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndShownAsTheCover() throws Exception {
        SCommitCoverPicRsp committed = new SCommitCoverPicRsp();
        // The committed cover comes back pending review, which the cover status text below waits
        // for.
        committed.status = UploadCoverResult.STATUS_PENDING_REVIEW;
        WnsRig.reply("pgg_anchor_mng_mt_svr#commit_cover_pic",
                AppRig.replyPacket(committed, 0, ""));
        serverKnowsGameAndConfig();
        LiveCameraActivity camera = open();
        TextView game = camera.findViewById(R.id.game_chooser_entry);
        live.await(() -> "Kings".contentEquals(game.getText()));
        TextView status = camera.findViewById(R.id.text_cover);
        // The review text must not be there before the pick, so the later match comes from this
        // upload.
        assertFalse("审核中".contentEquals(status.getText()));
        // the room cover's sheet: "select photo" asks the gallery for an image
        camera.findViewById(R.id.room_cover).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppRig.withText(sheet.getWindow().getDecorView(), camera.getString(R.string.select_photo)).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        // The sheet's photo entry asks for ACTION_PICK, for a result.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(camera.getCacheDir(), "picked.jpg");
        // A real 64×48 JPEG in the cache folder, returned as the pick's data URI.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the crop screen with the picker's extras, its right button cropping into the target path
        ShadowActivity.IntentForResult crop = shadowOf(camera).getNextStartedActivityForResult();
        // The pick's result leads straight to the crop screen, started for a result.
        assertEquals(PhotoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        File storage = Environment.getExternalStorageDirectory();
        // Registers 1000 blocks, 1000 free and 1000 available for the external storage folder, so
        // a StatFs query on it returns non-zero figures.
        ShadowStatFs.registerStats(storage, 1000, 1000, 1000);
        PhotoCropActivity cropper = Robolectric.buildActivity(PhotoCropActivity.class, crop.intent).setup().get();
        // Waits for regionView before tapping, since the crop button needs it.
        live.await(() -> cropper.regionView != null);
        cropper.findViewById(R.id.ivTitleBtnRightText).performClick();
        live.await(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent cropped = shadowOf(cropper).getResultIntent();
        // The cropped file at the returned path must not be empty.
        assertTrue(new File(cropped.getStringExtra("PhotoConst.PHOTO_PATHS")).length() > 0);
        // Feeding the crop result back to the camera screen starts the upload.
        shadowOf(camera).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        // the upload, then the cover under review shown in the room cover
        live.await(() -> "审核中".contentEquals(status.getText()));
        RecordedRequest upload = null;
        // A zero timeout returns null once the queue is empty, so the loop drains every recorded
        // request and keeps the last one on the upload path.
        for (RecordedRequest r; (r = http.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            if (COVER_UPLOAD.equals(r.getPath())) {
                upload = r;
            }
        }
        assertNotNull("the cover was not uploaded", upload);
        // Multipart body: a form field named "cover" with the file name "cover.jpg".
        assertTrue(upload.getBody().readUtf8().contains("name=\"cover\"; filename=\"cover.jpg\""));
        assertEquals("审核中", status.getText().toString());
    }

    /** The streamer's avatar, a small PNG (a WeChat share's thumbnail). */
    private static byte[] avatar() {
        // An 8×8 PNG written into memory; the IOException becomes unchecked so the dispatcher can
        // call this.
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theRoomsShareDialogSharesToWeChat() throws Exception {
        // The WeChat share answers with errCode 0.
        WnsRig.reply("wx.share", "{\"errCode\":0}".getBytes(StandardCharsets.UTF_8));
        // WeChat's page share waits for the thumbnail: the streamer's avatar from the server
        AccountUtil.getUserProfile().headerUrl = "http://avatar.example/1001.png";
        LiveActivity room = startedScreenRoom();

        room.findViewById(R.id.icon_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat_friend).performClick();
        // WeChat answers by starting the app's WXEntryActivity
        Intent[] wx = new Intent[1];
        // Waits until the app has started WXEntryActivity, keeping its intent in the array for the
        // lambda.
        live.await(() -> (wx[0] = AppRig.startedNow(WXEntryActivity.class)) != null);
        assertNotNull("WeChat was not asked", wx[0]);
        // Opening that activity with the captured intent is what delivers the share's answer and
        // shows the toast.
        live.open(WXEntryActivity.class, wx[0]);
        live.await(ScreenRig.toastIs("分享成功"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void aShareWithoutTheServersShareUrlSaysSo() throws Exception {
        // goLive writes no start reply with a target URL, unlike startedScreenRoom, so the share
        // has no URL.
        LiveCameraActivity camera = goLive();
        camera.findViewById(R.id.btn_more).performClick();
        camera.findViewById(R.id.share_wechat_friend).performClick();
        // The share reports the missing URL in a toast instead of opening a share.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(camera.getString(R.string.share_url_empty)));
    }

    @Test
    public void theLiveToolbarsMoreButtonOpensThePanelThatSendsAComment() throws Exception {
        // The send reply with code 0 is what lets the panel clear and close after sending.
        WnsRig.reply(ServiceCommands.SEND_BARRAGE, AppRig.replyPacket(new SSendBarrageRsp(), 0, ""));
        LiveCameraActivity camera = goLive();
        // the live toolbar's own more button, the only one shown once live
        ((View) camera.findViewById(R.id.btn_pk_layout).getParent()).findViewById(R.id.btn_more).performClick();
        View panel = camera.findViewById(R.id.camera_more_panel_root);
        // The panel must be on screen before its tools are searched.
        assertTrue("no more panel", panel.isShown());
        // its tools laid out in the next frame
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((View) AppRig.withText(panel, "发弹幕").getParent()).performClick();
        TextView input = camera.findViewById(R.id.send_danmaku_edit);
        input.setText("hello viewers");
        // Tapping OK sends the typed comment to the server.
        camera.findViewById(R.id.send_danmaku_ok).performClick();
        // the server took the comment: the box is cleared and the send panel closes
        View send = camera.findViewById(R.id.send_danmaku_panel);
        // Waits until the send panel hides, which follows the server's reply.
        live.await(() -> !send.isShown());
        assertFalse("the comment was not sent", send.isShown());
        // The input box is emptied after the send.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void theVipListOpensAsAPanelPage() throws Exception {
        LiveCameraActivity camera = goLive();
        camera.findViewById(R.id.live_vip_container).performClick();
        // The VIP tap starts TransBrowserActivity; the captured intent is then used to open it
        // through the rig.
        Intent panel = AppRig.startedNow(TransBrowserActivity.class);
        assertNotNull(panel);
        TransBrowserActivity page = live.open(TransBrowserActivity.class, panel);
        assertFalse(page.isFinishing());
        // The page holds a WebView somewhere in its decor view.
        assertNotNull(ScreenRig.find(page.getWindow().getDecorView(), WebView.class));
    }

    @Test
    public void thePkButtonOpensThePkPanel() throws Exception {
        LiveCameraActivity camera = goLive();
        camera.findViewById(R.id.btn_pk_layout).performClick();
        // The PK panel shows and the toolbar's PK button hides.
        assertTrue(camera.findViewById(R.id.camera_pk_root).isShown());
        assertFalse(camera.findViewById(R.id.btn_pk).isShown());
    }
}
