/*
 * Exercises the game picker and the game-account screen against canned WNS replies. Each test
 * writes the replies it needs into WnsRig's folder, or deletes one so its request goes unanswered.
 * It then signs in with ScreenRig.signedInHome, builds the screen from an intent carrying its
 * caller's extras, and waits on views or toasts with ScreenRig.await. Results are read from the
 * finishing activity's shadow: its result code and the serialized extra in its result intent. The
 * no-answer tests shorten the WnsManager connect timeout to 2000 ms and restore 15000 ms in
 * finally.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.jaltalor.component.wns.WnsManager;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SBindGameRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SChangeBindInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfoExt;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGetBindInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SUnbindGameRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SGetAutoGuessConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SSetAutoGuessConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameCateInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameCateItem;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameCateInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetGameListRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.GameAccountInfo;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.wxapi.WXEntryActivity;
import com.tencent.wns.WnsRig;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * The game picker (GetGameList + GetGameCateInfo -> a tap returns KeyGameInfo) and the game-account
 * screen (GetBindInfo, GetAutoGuessConf; confirming sends ChangeBindInfo and SetAutoGuessConf and
 * returns the bound account; no answer to GetBindInfo shows its error), opened with the extras
 * their callers send, after a WeChat login, with the replies folder as the servers.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    /**
     * App id of the game that both picker tests list and that the account screen is opened for.
     */
    private static final String GAME = "1104466820";
    /**
     * Reply name of the bind-info request. Two tests serve it and one deletes it to force the
     * error.
     */
    private static final String BIND_INFO = "pgg_anchor_game_info_mt_svr#get_bind_info";

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /**
     * Builds a game-list entry with only the app id and name filled in, which is all the picker
     * test shows and checks.
     */
    private static SGameInfo game(String appId, String name) {
        SGameInfo game = new SGameInfo();
        game.appid = appId;
        game.game_name = name;
        return game;
    }

    @Test
    public void pickerListsTheServersGamesAndReturnsTheOneTapped() throws Exception {
        SGetGameListRsp games = new SGetGameListRsp();
        games.game_list = new ArrayList<>();
        games.game_list.add(game(GAME, "Kings"));
        games.game_list.add(game("1105200115", "Peace"));
        // Every reply in this test is written with code 0 and an empty message.
        WnsRig.reply("pgg_pstream_config_mt_svr#get_game_list", AppRig.replyPacket(games, 0, ""));
        // The category lists both games by app id only. This links the served game list to a
        // category the picker can group by.
        SGameCateInfo cate = new SGameCateInfo();
        cate.id = 7;
        cate.cate_name = "Mobile";
        cate.cate_list = new ArrayList<>();
        for (String appId : new String[]{GAME, "1105200115"}) {
            SGameCateItem item = new SGameCateItem();
            item.appid = appId;
            cate.cate_list.add(item);
        }
        SGetGameCateInfoRsp cates = new SGetGameCateInfoRsp();
        cates.cate_list = new ArrayList<>(Collections.singletonList(cate));
        WnsRig.reply("pgg_pstream_config_mt_svr#get_game_cate_info", AppRig.replyPacket(cates, 0, ""));
        // The replies are already in place before sign-in and before the picker sends its
        // requests.
        ScreenRig.signedInHome();
        // As the camera live screen opens it.
        Intent intent = new Intent().setClassName("com.tencent.liveassistant", GameChooserActivity.class.getName())
                .putExtra("KeyGameCategory", 2).putExtra("KeyGameLastAppId", "").putExtra("KEY_CHECK_DREAM", 0);
        // The extras match what the camera live screen sends: category 2, an empty last app id and
        // KEY_CHECK_DREAM set to 0.
        final GameChooserActivity chooser = Robolectric.buildActivity(GameChooserActivity.class, intent).setup().get();
        final RecyclerView grid = chooser.findViewById(R.id.game_list);
        // The wait needs both the adapter count and two laid-out children, because withText only
        // searches views that already exist.
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2;
            }
        });
        assertEquals(2, grid.getChildCount());

        View peace = ScreenRig.withText(grid, "Peace");
        assertNotNull("the server's game is not shown", peace);
        // Climbs from the matched text view to the grid's direct child, the whole item, whose tap
        // the picker handles.
        while (peace.getParent() != grid) {
            peace = (View) peace.getParent();
        }
        peace.performClick();

        assertTrue(chooser.isFinishing());
        // The picker answers its caller with RESULT_OK and the picked GameInfo stored under
        // KeyGameInfo.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        GameInfo picked = (GameInfo) shadowOf(chooser).getResultIntent().getSerializableExtra("KeyGameInfo");
        assertEquals("1105200115", picked.gameAppId);
        assertEquals("Peace", picked.gameName);
    }

    @Test
    public void pickerWithoutAnswerOrCachedGamesShowsItsError() throws Exception {
        // Deleting both reply files leaves the picker's requests unanswered, so they can only fail
        // at the connect timeout.
        new File(WnsRig.replies(), "pgg_pstream_config_mt_svr#get_game_list").delete();
        new File(WnsRig.replies(), "pgg_pstream_config_mt_svr#get_game_cate_info").delete();
        ScreenRig.signedInHome();
        // 2000 ms keeps the wait for the failure short. finally puts 15000 back so later tests
        // keep the normal timeout.
        WnsManager.getInstance().setConnectTimeoutMs(2000);
        try {
            // a category no test has cached games of
            Intent intent = new Intent().setClassName("com.tencent.liveassistant", GameChooserActivity.class.getName())
                    .putExtra("KeyGameCategory", 3).putExtra("KeyGameLastAppId", "");
            // Unlike the first test, no KEY_CHECK_DREAM extra is sent. The screen is only set up,
            // and then its error toast is awaited.
            Robolectric.buildActivity(GameChooserActivity.class, intent).setup();
            // toastIs builds a condition that holds once the latest toast shows the list-update
            // failure message.
            ScreenRig.await(ScreenRig.toastIs("拉取不到数据游戏列表更新失败"));
        } finally {
            WnsManager.getInstance().setConnectTimeoutMs(15000);
        }
        // The latest toast text is the assertion's message, so a failure reports what was actually
        // shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("拉取不到数据游戏列表更新失败"));
    }

    private static GameAccountChooseActivity openAccounts() {
        // As a bind deep link opens it (JumpActivity.jumpToBind).
        Intent intent = new Intent().setClassName("com.tencent.liveassistant", GameAccountChooseActivity.class.getName())
                .putExtra("from", 1).putExtra("game_id", GAME).putExtra("forbidWeXin", 0);
        // Sent with from set to 1, the test game's id and forbidWeXin set to 0.
        return Robolectric.buildActivity(GameAccountChooseActivity.class, intent).setup().get();
    }

    /** GetBindInfo answers with one QQ account bound to the game, "player (20002)", in use. */
    private static void serverHasBoundAccount() throws Exception {
        // One binding, in use, for the signed-in user's uid. The screen labels an account as its
        // nick name followed by its uin in parentheses, so this one reads player (20002).
        SGameBindInfo bound = new SGameBindInfo();
        bound.bind_uin = 20002L;
        bound.nick_name = "player";
        bound.if_using = 1;
        bound.bind_type = 0;
        bound.bind_uid = ScreenRig.UID;
        bound.bind_wx_openid = "";
        SGetBindInfoRsp bindInfo = new SGetBindInfoRsp();
        bindInfo.bind_info = new HashMap<>();
        bindInfo.bind_info.put(GAME, new ArrayList<>(Collections.singletonList(bound)));
        // An empty ext map rather than none, so the reply carries no extra info for any game.
        bindInfo.bind_ext = new HashMap<String, SGameBindInfoExt>();
        WnsRig.reply(BIND_INFO, AppRig.replyPacket(bindInfo, 0, ""));
    }

    /**
     * A condition for ScreenRig.await that becomes true once any view in the activity's window
     * shows the text.
     */
    private static Callable<Boolean> shows(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ScreenRig.withText(activity.getWindow().getDecorView(), text) != null;
            }
        };
    }

    @Test
    public void accountScreenConfirmsTheServersBoundAccount() throws Exception {
        // Serves the binding, an auto-guess config that is supported, switched on and has no
        // question templates, and empty success answers for the two writes the confirm tap sends.
        serverHasBoundAccount();
        SGetAutoGuessConfRsp guess = new SGetAutoGuessConfRsp();
        guess.support_auto_guess = true;
        guess.auto_flag = true;
        guess.question_templ_id = new ArrayList<>();
        WnsRig.reply("pgg_guess_mng_mt_svr#get_auto_guess_conf", AppRig.replyPacket(guess, 0, ""));
        WnsRig.reply("pgg_guess_mng_mt_svr#set_auto_guess_conf", AppRig.replyPacket(new SSetAutoGuessConfRsp(), 0, ""));
        WnsRig.reply("pgg_anchor_game_info_mt_svr#change_bind_info", AppRig.replyPacket(new SChangeBindInfoRsp(), 0, ""));
        ScreenRig.signedInHome();
        final GameAccountChooseActivity accounts = openAccounts();
        // Waits for both the account row and the visible game detail panel, so the confirm tap
        // below acts on a fully loaded screen.
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ScreenRig.withText(accounts.getWindow().getDecorView(), "player (20002)") != null
                        && accounts.findViewById(R.id.game_detail).getVisibility() == View.VISIBLE;
            }
        });
        assertNotNull("the bound account is not listed", ScreenRig.withText(accounts.getWindow().getDecorView(), "player (20002)"));

        accounts.findViewById(R.id.changeBindInfo).performClick();
        // Confirming finishes the screen only after its requests are answered, so the test polls
        // isFinishing instead of checking it at once.
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return accounts.isFinishing();
            }
        });

        assertTrue("no answer to the change: " + ShadowToast.getTextOfLatestToast(), accounts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(accounts).getResultCode());
        // The result holds the bound account under KeyGameBindQQ, carrying the uin 20002 from the
        // served binding.
        GameAccountInfo result = (GameAccountInfo) shadowOf(accounts).getResultIntent().getSerializableExtra("KeyGameBindQQ");
        assertNotNull(result);
        assertEquals(20002L, result.bindUin);
    }

    @Test
    public void accountListWithoutAnswerShowsItsError() throws Exception {
        // With the bind-info reply gone, the request can only end by timing out.
        new File(WnsRig.replies(), BIND_INFO).delete();
        ScreenRig.signedInHome();
        // The WNS timeout the channel config sets (wns_timeout_ms), short for the test.
        WnsManager.getInstance().setConnectTimeoutMs(2000);
        try {
            final GameAccountChooseActivity accounts = openAccounts();
            ScreenRig.await(ScreenRig.toastIs("获取账号列表失败！"));
            // The error toast leaves the account screen open instead of finishing it.
            assertFalse(accounts.isFinishing());
        } finally {
            WnsManager.getInstance().setConnectTimeoutMs(15000);
        }

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("获取账号列表失败！"));
    }

    @Test
    public void accountScreenBindsAnAddedWeChatAccountAndUnbindsTheOldOne() throws Exception {
        // Besides the existing binding, BindGame answers with the new WeChat nick name and openid
        // for the same uid, and UnbindGame answers empty.
        serverHasBoundAccount();
        SBindGameRsp bind = new SBindGameRsp();
        bind.nick_name = "wxplayer";
        bind.wx_openid = "WXOPENID-1";
        bind.bind_uid = ScreenRig.UID;
        WnsRig.reply("pgg_anchor_game_info_mt_svr#bind_game", AppRig.replyPacket(bind, 0, ""));
        WnsRig.reply("pgg_anchor_game_info_mt_svr#unbind_game", AppRig.replyPacket(new SUnbindGameRsp(), 0, ""));
        ScreenRig.signedInHome();
        final GameAccountChooseActivity accounts = openAccounts();
        ScreenRig.await(shows(accounts, "player (20002)"));

        // Add a WeChat account: WeChat's answer -> DoLoginEgame -> BindGame.
        accounts.findViewById(R.id.btn_add_wx).performClick();
        // The add tap starts WXEntryActivity. The test captures that intent instead of calling the
        // WeChat app.
        Intent wx = AppRig.awaitStarted(WXEntryActivity.class);
        assertNotNull("WeChat was not asked", wx);
        // Creating WXEntryActivity from the captured intent runs its answer handling, which leads
        // to DoLoginEgame and then BindGame.
        Robolectric.buildActivity(WXEntryActivity.class, wx).create();
        ScreenRig.await(shows(accounts, "wxplayer"));
        assertNotNull("the bound WeChat account is not listed: " + ShadowToast.getTextOfLatestToast(),
                ScreenRig.withText(accounts.getWindow().getDecorView(), "wxplayer"));

        // Manage, then delete the QQ account: UnBindGame.
        accounts.findViewById(R.id.select_change).performClick();
        // ScreenRig.idle lets the manage-mode switch from the tap above settle before the rows are
        // searched.
        ScreenRig.idle();
        View row = ScreenRig.withText(accounts.getWindow().getDecorView(), "player (20002)");
        // Climbs to the RecyclerView's direct child, the account row, so that the select-status
        // icon found next belongs to this account.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.img_select_status).performClick();
        // Inverts shows(): the wait ends once no view in the window shows the old account any
        // more, after the unbind answer.
        ScreenRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !shows(accounts, "player (20002)").call();
            }
        });

        // The old QQ account must be gone from the list, while the added WeChat account stays.
        assertNull("the unbound account is still listed: " + ShadowToast.getTextOfLatestToast(),
                ScreenRig.withText(accounts.getWindow().getDecorView(), "player (20002)"));
        assertNotNull(ScreenRig.withText(accounts.getWindow().getDecorView(), "wxplayer"));
    }
}
