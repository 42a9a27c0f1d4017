/*
 * Robolectric tests of the post-live share screen, each built from the live-end intent after setUp
 * has queued canned server replies and set room pid-1 as the current live. A test waits in
 * WnsRig.await until the server-fed views fill in, then reads views by id. The share tests tap the
 * share button and a grid entry, then open the card file and read its QR code back with ZXing.
 * Canned replies and the LiveManager and WebViewHelper singletons outlive a single test, so the
 * long-link test undoes its config in a finally, and the process ends only after the whole class.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVideoOnDemand.SReleaseVideoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodGetUserConfigRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulInfoRsp;
import com.tencent.jaltalor.live.protocol.PggProgramFinish.SGetProgramFinishDataRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.widget.ShareMenuAdapter;
import com.tencent.wns.WnsRig;

import live.push.machine.LiveManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The screen after a live, opened as the live's end opens it: the live's stats from the server
 * (get_program_finish_data), the highlights (assistant_get_wonderful_info), the replay upload
 * setting (get_user_config) and the share card, a picture with the anchor's QR code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveEndingForShareTest {
    /**
     * Each key is a server name and a method joined by '#', the name WnsRig.reply queues a canned
     * answer under; GLOBAL_CONFIG is answered only inside the long-link test.
     */
    private static final String FINISH = "pgg_program_attr_count_mt_svr#get_program_finish_data";
    private static final String WONDERFUL = "pgg_wonderful_moment_mt_svr#assistant_get_wonderful_info";
    private static final String VOD_CONFIG = "pgg.vod_config_srf_svr.DefObj#get_user_config";
    private static final String GLOBAL_CONFIG = "pgg_comm_info_svr#get_global_config";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StreamerRig.startApp();
        // The finish reply feeds the stats. gold_num 34 is what the tests wait for, and inc_fans
        // 12345 is shown as 1.2万, that is 12345 / 10000 to one decimal.
        SGetProgramFinishDataRsp finish = new SGetProgramFinishDataRsp();
        finish.diamond_num = 12;
        finish.gold_num = 34;
        finish.inc_fans = 12345;
        finish.max_grade = "a";
        finish.msg = "a fine live";
        WnsRig.reply(FINISH, AppRig.replyPacket(finish, 0, ""));
        SAssistantGetWonderfulInfoRsp wonderful = new SAssistantGetWonderfulInfoRsp();
        // The highlights reply's title is expected as the live_end_title text, with the highlights
        // block visible for its one-tag list.
        wonderful.title = "3 highlights";
        wonderful.event_tag_list = new java.util.ArrayList<>(Collections.singletonList(1));
        WnsRig.reply(WONDERFUL, AppRig.replyPacket(wonderful, 0, ""));
        WnsRig.reply(VOD_CONFIG, AppRig.replyPacket(new SVodGetUserConfigRsp(false), 0, ""));
        // The live of room pid-1 has just ended.
        LiveApplyRspInfo room = new LiveApplyRspInfo();
        room.pid = "pid-1";
        // The intents below carry the same pid-1, so the screen's live and the manager's current
        // live agree.
        LiveManager.getInstance().setCurrentLiveInfo(room);
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /**
     * Copies the picture's ARGB pixels row by row into one array of width times height ints.
     * ZXing's HybridBinarizer then turns them into black and white, and the QR reader decodes
     * them. TRY_HARDER trades speed for a more thorough search. decode throws NotFoundException
     * when no code is found, which fails the calling test.
     */
    private static String decodeQr(Bitmap picture) throws Exception {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)));
        return new QRCodeReader().decode(bits, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE))
                .getText();
    }

    @Test
    public void showsTheLiveAndSharesACardWithTheQrCode() throws Exception {
        // The duration argument 3725000 ms is 3725 s, or 1 h 2 min 5 s, which is why the duration
        // text must contain 01:02:05. The last argument, 42, is what the danmu count shows, not a
        // server value.
        final LiveEndingForShareActivity screen = Robolectric.buildActivity(LiveEndingForShareActivity.class,
                ActivityUtils.buildLiveEndIntent(app, "my live", "Game", "game-1", 88, 3725000L, "pid-1", 42))
                .setup().get();
        final TextView gold = screen.findViewById(R.id.gold_num);
        final View publish = screen.findViewById(R.id.publish_root);
        final View highlights = screen.findViewById(R.id.orb_container);
        // The clock stays: the WNS requests time out on it, while their answers come in real time.
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends only when all three hold: gold 34 from the finish reply, the
                // upload offer shown and the highlights shown. contentEquals compares the
                // CharSequence without building a String.
                return "34".contentEquals(gold.getText()) && publish.getVisibility() == View.VISIBLE
                        && highlights.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("34", gold.getText().toString());
        assertEquals("1.2万", ((TextView) screen.findViewById(R.id.fans_num)).getText().toString());
        assertEquals("42", ((TextView) screen.findViewById(R.id.danmu_num)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.txt_live_duration)).getText().toString().contains("01:02:05"));
        assertEquals("the replay upload offer", View.VISIBLE, publish.getVisibility());
        assertEquals("the highlights", View.VISIBLE, highlights.getVisibility());
        assertEquals("3 highlights", ((TextView) screen.findViewById(R.id.live_end_title)).getText().toString());

        // Share to WeChat: the card is drawn and saved.
        screen.findViewById(R.id.btn_share).performClick();
        // getView(2, ...) builds the third entry's view and the test clicks it directly, as the
        // grid would on a tap.
        GridView menu = screen.findViewById(R.id.share_grid_view);
        menu.getAdapter().getView(2, null, menu).performClick();
        // The card is expected under the fixed name sharepic.png in the share picture folder. Its
        // decoded QR text is compared in full, so any change to the link's query breaks this test.
        File card = new File(AppEnvConstants.SHARE_PIC_DIR + "sharepic.png");
        assertTrue("no share card", card.isFile());
        Bitmap picture = BitmapFactory.decodeFile(card.getPath());
        assertEquals("https://m.streaming.example/club/quaterel?anchorid=1001&_wv=1&auto_call_app=2", decodeQr(picture));
    }

    @Test
    public void aShareLinkTooLongForAQrCodeMakesNoCard() throws Exception {
        // The server's page config gives a share link longer than a QR code holds (2953 bytes).
        final String link = "https://m.streaming.example/club/quaterel?anchorid=(uid)&from="
                + new String(new char[3000]).replace('\0', 'a');
        // new String(new char[3000]) is 3000 '\0' chars that replace turns into 'a', so the link
        // is the prefix plus 3000 characters. The JSON puts that link as live_end_share under
        // "release", and its (uid) is left as the config gives it.
        String pages = "{\"release\": {\"live_end_share\": \"" + link + "\"}}";
        WnsRig.reply(GLOBAL_CONFIG, AppRig.replyPacket(new SGetGlobalConfigRsp(
                Collections.singletonMap("web_url_config_zs_android", new SConfigItem(9, pages))), 0, ""));
        try {
            // initUrlMap is called so the helper takes up the new config; the wait below confirms
            // it by the link's length.
            WebViewHelper.getInstance().initUrlMap();
            final LiveEndingForShareActivity screen = Robolectric.buildActivity(LiveEndingForShareActivity.class,
                    ActivityUtils.buildLiveEndIntent(app, "my live", "Game", "game-1", 88, 3725000L, "pid-1", 42))
                    .setup().get();
            final TextView gold = screen.findViewById(R.id.gold_num);
            // Both must hold: the stats reply has arrived (gold 34) and the helper holds a link
            // longer than 3000 characters, so the share below uses the long link.
            WnsRig.await(() -> "34".contentEquals(gold.getText())
                    && WebViewHelper.getInstance().getUrl("live_end_share").length() > 3000);
            File card = new File(AppEnvConstants.SHARE_PIC_DIR + "sharepic.png");
            // Any card an earlier test wrote is removed first, so the exists check below speaks
            // only of this share.
            card.delete();

            screen.findViewById(R.id.btn_share).performClick();
            GridView menu = screen.findViewById(R.id.share_grid_view);
            menu.getAdapter().getView(2, null, menu).performClick();
            // The failure toast and no file together show that no card is written when its QR code
            // can't be made.
            assertTrue(ShadowToast.showedToast("生成分享图片失败"));
            assertFalse("a card without its QR code", card.exists());
        } finally {
            // Deletes the canned global config reply from the replies folder and resets the web
            // setup, so the long link doesn't reach later tests in this process.
            new File(WnsRig.replies(), GLOBAL_CONFIG).delete();
            AppRig.freshWebSetup();
        }
    }

    @Test
    public void aPublishTheServerAnswersWithAFailureCodeCanBeTriedAgain() throws Exception {
        // The failure sits inside the release_video body (code 1, "not yet"), while the packet
        // itself reports 0 and an empty message.
        WnsRig.reply("pgg_vod_mt_svr#release_video", AppRig.replyPacket(new SReleaseVideoRsp(1, "not yet"), 0, ""));
        LiveEndingForShareActivity screen = Robolectric.buildActivity(LiveEndingForShareActivity.class,
                ActivityUtils.buildLiveEndIntent(app, "my live", "Game", "game-1", 88, 3725000L, "pid-1", 42))
                .setup().get();
        Button publish = screen.findViewById(R.id.btn_publish_video);
        String label = publish.getText().toString();

        publish.performClick();
        WnsRig.await(() -> ShadowToast.showedToast("not yet"));
        assertTrue(ShadowToast.showedToast("not yet"));
        // The button must be enabled and keep its first label after the failure toast, so the
        // publish can be tried again.
        assertTrue(publish.isEnabled());
        assertEquals(label, publish.getText().toString());
    }

    @Test
    public void aReusedShareEntrySharesToItsOwnTarget() {
        ShareMenuAdapter menu = new ShareMenuAdapter(app);
        // The adapter is made with no activity; loadItems fills the share entries before any
        // getView.
        menu.loadItems();
        GridView grid = new GridView(app);
        View qqEntry = menu.getView(0, null, grid);
        final String[] shared = new String[1];
        // A one-element array holds the clicked key, since a lambda can only write into an
        // effectively final variable's contents.
        menu.setOnShareClickListener(key -> shared[0] = key);
        // The grid hands the QQ entry's view back to show the WeChat entry.
        menu.getView(2, qqEntry, grid).performClick();
        // The view built for position 0 is reused for position 2, and the click must report
        // position 2's key "3", not position 0's. A reused view has to take its new entry's
        // target.
        assertEquals("3", shared[0]);
    }
}
