/*
 * One Robolectric test walks the highlights flow screen by screen. Robolectric records started
 * activities instead of launching them, so each step takes the intent from AppRig.awaitStarted and
 * builds the next activity from it. setUp queues the page config, the edit info and the save
 * reply, then starts the app. The test waits until the video_tag Weex config reads as not enabled,
 * then edits and picks a tag through a broadcast that stands in for the web page. It then sets a
 * title and saves, checking that all three screens finish and the home screen opens.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantBattleInfo;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulEditInfoRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulEditRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulMoment;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.wns.WnsRig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The live's highlights, from the live-end screen: the edit screen lists the server's moments
 * (assistant_get_wonderful_edit_info), the publish screen picks tags on the tag page (a web page
 * when the server's Weex config says so) and saves (assistant_wonderful_edit), which closes the
 * whole flow into the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHighlightsTest {
    private static final String GLOBAL_CONFIG = "pgg_comm_info_svr#get_global_config";
    private static final String EDIT_INFO = "pgg_wonderful_moment_mt_svr#assistant_get_wonderful_edit_info";
    private static final String SAVE = "pgg_wonderful_moment_mt_svr#assistant_wonderful_edit";
    private static final String TAG_PAGE = "https://pages.example/tags.html";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server's page config: the tag picker is a web page, not a Weex bundle.
        String pages = "{\"video_tag\": {\"is_weex\": 0, \"web\": \"" + TAG_PAGE
                + "\", \"weex\": \"https://pages.example/tags/app.js\"}}";
        // is_weex 0 selects the web URL over the Weex bundle. The test's first wait and the tag
        // page's expected URL both depend on it.
        WnsRig.reply(GLOBAL_CONFIG, AppRig.replyPacket(new SGetGlobalConfigRsp(
                Collections.singletonMap("weex_url_config_zs_android", new SConfigItem(9, pages))), 0, ""));
        // One round with one moment, so the editor's list has a row for the round and one for its
        // moment.
        SAssistantBattleInfo battle = new SAssistantBattleInfo();
        battle.battle_title = "round 1";
        battle.wonderful_moment_list = new ArrayList<>();
        battle.wonderful_moment_list.add(new SAssistantWonderfulMoment(1, 1000, 1010, "triple kill",
                "https://pages.example/shot1.jpg", true, 0, 0));
        SAssistantGetWonderfulEditInfoRsp edit = new SAssistantGetWonderfulEditInfoRsp();
        // The two %s fill the starttime and endtime of the time-shift link.
        edit.play_time_shift_url = "https://pages.example/shift.m3u8?starttime=%s&endtime=%s";
        edit.battle_info_list = new ArrayList<>(Collections.singletonList(battle));
        // At most 4 moments may be edited; the reply gives one.
        edit.max_edit_wonderful_moment_count = 4;
        WnsRig.reply(EDIT_INFO, AppRig.replyPacket(edit, 0, ""));
        SAssistantWonderfulEditRsp saved = new SAssistantWonderfulEditRsp();
        saved.hint = "published";
        WnsRig.reply(SAVE, AppRig.replyPacket(saved, 0, ""));
        StreamerRig.startApp();
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    @Test
    public void highlightsEditedTaggedOnTheWebPageAndPublished() throws Exception {
        // The wait ends once the config reply has been applied and video_tag no longer reads as
        // Weex.
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !WebViewHelper.getInstance().getWeexConfig("video_tag").enabled;
            }
        });
        // The intent gives a 60000 ms live; the last argument is 3.
        LiveEndingForShareActivity end = Robolectric.buildActivity(LiveEndingForShareActivity.class,
                ActivityUtils.buildLiveEndIntent(app, "my live", "Game", "game-1", 88, 60000L, "pid-1", 3))
                .setup().get();
        end.findViewById(R.id.btn_edit_video).performClick();
        Intent editIntent = AppRig.awaitStarted(LiveWonderfulEditActivity.class);
        assertNotNull("the highlights editor did not open", editIntent);
        // The editor is built from the recorded intent, since Robolectric doesn't launch started
        // activities.
        final LiveWonderfulEditActivity edit = Robolectric.buildActivity(LiveWonderfulEditActivity.class, editIntent)
                .setup().get();
        final RecyclerView moments = edit.findViewById(R.id.moment_list);
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return moments.getAdapter().getItemCount() > 0;
            }
        });
        // 2 rows: the round's title and its one moment.
        assertEquals("the round and its moment", 2, moments.getAdapter().getItemCount());

        // The title bar's right text button moves on to the publish screen.
        edit.findViewById(R.id.ivTitleBtnRightText).performClick();
        Intent publishIntent = AppRig.awaitStarted(LivePublishEditActivity.class);
        assertNotNull("next did not open the publish screen", publishIntent);
        LivePublishEditActivity publish = Robolectric.buildActivity(LivePublishEditActivity.class, publishIntent)
                .setup().get();

        publish.findViewById(R.id.publish_tag_root).performClick();
        Intent tagPage = AppRig.awaitStarted(BrowserActivity.class);
        assertNotNull("the tag page did not open", tagPage);
        // No tag is chosen yet, so the id_list query is empty.
        assertEquals(TAG_PAGE + "?id_list=", tagPage.getStringExtra("url"));
        // The tag page's choice (its bridge call updateTagList), then a title.
        app.sendBroadcast(new Intent(LivePublishEditActivity.ACTION_UPDATE_TAG)
                .putExtra("KeyWebJson", "[{\"id\":7,\"name\":\"clutch\"}]"));
        // The broadcast carries the page's choice as JSON, one tag with id 7 named clutch. Idling
        // the main looper delivers it to the publish screen before the title is set and saved.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) publish.findViewById(R.id.publish_title_edit)).setText("my best moments");

        publish.findViewById(R.id.ivTitleBtnRightText).performClick();
        // Saving sends assistant_wonderful_edit. Its hint "published" is expected as the toast,
        // and the home screen opens.
        assertNotNull("publishing did not go home", AppRig.awaitStarted(MainActivity.class));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("published"));
        assertTrue(publish.isFinishing());
        // The flow closes all its screens, the editor and the live-end screen as well as the
        // publish screen.
        assertTrue("the editor stays open", edit.isFinishing());
        assertTrue("the live-end screen stays open", end.isFinishing());
    }
}
