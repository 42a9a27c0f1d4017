/*
 * Robolectric tests of the dialogs the live room opens while a live runs. Each test queues its
 * replies, then liveRoom starts a push server, opens the room through LiveServiceRig and waits
 * until the service is living. A tap on a room view opens a dialog; shown waits for it as
 * ShadowDialog's latest, and content gives its root view to search by text. The viewer-card tests
 * first queue a danmaku reply so that a comment exists to tap. tearDown ends the live after each
 * test, and the process ends after the class.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.jaltalor.component.anchorpk.widget.anchor.AnchorInfoDialog;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianRankItem;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead.SLevelBaseInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead.SLevelInfoItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SBarrageItem;
import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SGetLastestBarrageRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetNobleInvisibleUserCardRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetQuateRelRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetUserCardRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SPayAttentionForAssistRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.service.LiveServiceRig;
import com.tencent.liveassistant.webview.LandTransBrowserActivity;
import com.tencent.liveassistant.widget.live.LiveGuardDialog;
import com.tencent.liveassistant.widget.quaterel.QuateRelDialog;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianMedal;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianOnlineRankRsp;
import com.tencent.wns.WnsRig;

import java.util.ArrayList;

import live.push.LiveRig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cards the screen live's room opens while live, with their data from the server (replies
 * folder): the guardians' rank (guard_container), the anchor's own card (img_face) and the card
 * of a viewer whose comment is tapped, with its follow.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomCardsTest {
    /**
     * Keys for the anchor card, the viewer card and the follow call, each a server and a method
     * joined by '#'.
     */
    private static final String CARD = "pgg_anchor_card_svr#get_anchor_card_info";
    private static final String USER_CARD = "pgg_anchor_card_mt_svr#get_anchor_noble_invisible_card_info";
    private static final String FOLLOW = "pgg_anchor_card_mt_svr#pay_attention_for_assist";

    private LiveServiceRig live;

    @Before
    public void setUp() throws Exception {
        // The live's monitor counts frames on its own looper: frames come with the clock.
        ShadowChoreographer.setPaused(true);
        StreamerRig.startApp();
        // A fresh rig per test; tearDown ends its live.
        live = new LiveServiceRig();
    }

    @After
    public void tearDown() throws Exception {
        live.end();
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /** The room as the game chooser's game opens it, once the live has started. */
    private LiveActivity liveRoom() throws Exception {
        LiveRig.server(false);
        LiveActivity room = live.roomGoingLive();
        live.await(() -> LiveService.isLiving());
        // The failure message is live.broadcasts(), shown if the live never started.
        assertTrue(live.broadcasts(), LiveService.isLiving());
        return room;
    }

    private <T extends Dialog> T shown(Class<T> type) throws Exception {
        // Waits until the latest dialog is of the wanted type and showing. If none came, the
        // assert reports the latest toast, such as an error toast.
        live.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(type.getSimpleName() + " not shown: " + ShadowToast.getTextOfLatestToast(),
                type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static View content(Dialog dialog) {
        // The first child of android.R.id.content is the root of the layout the dialog set.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The plain image view (not a drawee) under root: the card's level question mark. */
    private static View plainImage(View root) {
        // The check is on the exact class, so subclasses of ImageView such as drawee views are
        // skipped.
        return AppRig.first(root, view -> view.getClass() == ImageView.class);
    }

    @Test
    public void theGuardiansRankShowsTheServersGuardiansAndClosesOnATap() throws Exception {
        SFansGuardianMedal medal = new SFansGuardianMedal();
        medal.name = "fan";
        medal.level = 3;
        // 12340 shows as 1.23万: 12340 / 10000 = 1.234, shown to two decimals.
        medal.cur_value = 12340;
        SFansGuardianRankItem guardian = new SFansGuardianRankItem();
        guardian.nick = "guardian";
        guardian.wore_medal = medal;
        SFansGuardianOnlineRankRsp rank = new SFansGuardianOnlineRankRsp();
        // 3 online and 20 in all make up the guard_online line.
        rank.total_online = 3;
        rank.total = 20;
        rank.rank_info = new ArrayList<>();
        rank.rank_info.add(guardian);
        WnsRig.reply("pgg_fans_guardian_mt_svr#online_guardian_rank", AppRig.replyPacket(rank, 0, ""));
        LiveActivity room = liveRoom();

        room.findViewById(R.id.guard_container).performClick();
        LiveGuardDialog dialog = shown(LiveGuardDialog.class);
        // The list fills after the dialog shows, so the wait is for the guardian's name inside it.
        live.await(() -> AppRig.withText(content(dialog), "guardian") != null);
        assertEquals("在线守护 3 / 全部守护 20 人",
                ((TextView) dialog.findViewById(R.id.guard_online)).getText().toString());
        assertNotNull(AppRig.withText(content(dialog), "guardian"));
        assertNotNull(AppRig.withText(content(dialog), "1.23万"));

        // A tap on the dialog's root view closes it.
        content(dialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRoomWithoutGuardiansSaysSo() throws Exception {
        SFansGuardianOnlineRankRsp none = new SFansGuardianOnlineRankRsp();
        // With an empty list and the totals at their defaults, the dialog shows guard_no_rank and
        // hides guard_list.
        none.rank_info = new ArrayList<>();
        WnsRig.reply("pgg_fans_guardian_mt_svr#online_guardian_rank", AppRig.replyPacket(none, 0, ""));
        LiveActivity room = liveRoom();

        room.findViewById(R.id.guard_container).performClick();
        LiveGuardDialog dialog = shown(LiveGuardDialog.class);
        live.await(() -> dialog.findViewById(R.id.guard_no_rank).isShown());
        assertTrue(dialog.findViewById(R.id.guard_no_rank).isShown());
        assertFalse(dialog.findViewById(R.id.guard_list).isShown());
        dialog.dismiss();
    }

    @Test
    public void theAnchorsCardShowsTheServersProfileAndOpensTheLevelPage() throws Exception {
        SGetQuateRelRsp card = new SGetQuateRelRsp();
        card.nick_name = "anchor";
        card.fans_count = 12345;
        card.alias_id = 8001;
        card.anchor_level_info = new SLevelInfoItem(1800L, new SLevelBaseInfo(5, 1600L, "lv5", "", "icon-5"));
        WnsRig.reply(CARD, AppRig.replyPacket(card, 0, ""));
        LiveActivity room = liveRoom();

        room.findViewById(R.id.img_face).performClick();
        AnchorInfoDialog dialog = shown(AnchorInfoDialog.class);
        View view = content(dialog);
        assertNotNull(AppRig.withText(view, "anchor"));
        // alias_id 8001 is shown as the room number.
        assertNotNull(AppRig.withText(view, "房间号 8001"));
        // The reply sets no uid, so 1001 comes from the signed-in account, not from the card.
        assertNotNull(AppRig.withText(view, "UID 1001"));

        // The level question mark closes the card and opens the level page in
        // LandTransBrowserActivity.
        plainImage(view).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull("the level page", AppRig.awaitStarted(LandTransBrowserActivity.class));
    }

    @Test
    public void aRefusedCardIsANetworkErrorAndTheNextTapAsksAgain() throws Exception {
        // A non-zero packet code with its own message; the room shows its general network error
        // toast, not the server's message.
        WnsRig.reply(CARD, AppRig.replyPacket(new SGetQuateRelRsp(), 300500, "no card"));
        LiveActivity room = liveRoom();

        room.findViewById(R.id.img_face).performClick();
        live.await(() -> ShadowToast.showedToast("网络错误"));
        assertTrue(ShadowToast.showedToast("网络错误"));

        // With a good reply in its place, the next tap must show the card, so a failed request
        // doesn't block later ones.
        WnsRig.reply(CARD, AppRig.replyPacket(new SGetQuateRelRsp(), 0, ""));
        room.findViewById(R.id.img_face).performClick();
        shown(AnchorInfoDialog.class).dismiss();
    }

    @Test
    public void aCardOpenAsItsRoomClosesLetsTheNextTapShowACard() throws Exception {
        WnsRig.reply(CARD, AppRig.replyPacket(new SGetQuateRelRsp(), 0, ""));
        LiveActivity room = liveRoom();
        room.findViewById(R.id.img_face).performClick();
        AnchorInfoDialog left = shown(AnchorInfoDialog.class);
        // Waits for the card's window to be attached, so there is a view to remove.
        live.await(() -> left.getWindow().getDecorView().isAttachedToWindow());

        // the host's part as a room closes with its card open: the card's leaked window is removed
        left.getWindow().getWindowManager().removeViewImmediate(left.getWindow().getDecorView());
        // removeViewImmediate takes the decor view out at once and leaves the dialog object as it
        // was. The tap must then make a new card rather than go on with the one whose window is
        // gone.
        room.findViewById(R.id.img_face).performClick();
        live.await(() -> ShadowDialog.getLatestDialog() != left);
        assertNotSame(left, ShadowDialog.getLatestDialog());
        shown(AnchorInfoDialog.class).dismiss();
    }

    /** A viewer's comment for the room's danmaku poll. */
    static void aViewerComments() throws Exception {
        SBarrageItem comment = new SBarrageItem();
        comment.uid = 7;
        // A comment newer than those the room has seen (the danmaku loader outlives a test).
        comment.msgid = "m" + System.nanoTime();
        comment.nick = "viewer";
        comment.content = "hello anchor";
        // tm is in seconds, and last_tm is set to the same time.
        comment.tm = System.currentTimeMillis() / 1000;
        SGetLastestBarrageRsp barrage = new SGetLastestBarrageRsp();
        barrage.last_tm = comment.tm;
        barrage.msg_list = new ArrayList<>();
        barrage.msg_list.add(comment);
        // Queued under the danmaku poll's key, using WnsRig's own replyPacket.
        WnsRig.reply("pgg_live_barrage_svr#get_barrage", WnsRig.replyPacket(barrage, 0, ""));
    }

    /** The comment shown in the room's danmaku panel (its text, after the sender's name). */
    private View viewersComment(LiveActivity room) throws Exception {
        final View[] comment = new View[1];
        // Looks in danmu_normal for a shown text that ends with the comment, since the sender's
        // name comes first.
        live.await(() -> (comment[0] = withTextEnding(room.findViewById(R.id.danmu_normal), "hello anchor")) != null);
        assertNotNull("no comment in the room", comment[0]);
        return comment[0];
    }

    private static View withTextEnding(View root, String end) {
        return AppRig.first(root, view -> view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().endsWith(end));
    }

    @Test
    public void aTappedCommentShowsItsViewersCardWhoseFollowFollows() throws Exception {
        SGetUserCardRsp user = new SGetUserCardRsp();
        user.nick_name = "viewer";
        user.follow_count = 5;
        user.fans_count = 12345;
        user.profile = "just watching";
        SGetNobleInvisibleUserCardRsp card = new SGetNobleInvisibleUserCardRsp();
        card.real_info = user;
        WnsRig.reply(USER_CARD, AppRig.replyPacket(card, 0, ""));
        SPayAttentionForAssistRsp followed = new SPayAttentionForAssistRsp();
        // The follow reply with an empty reason is the case that ends in the 关注成功 toast.
        followed.reason = "";
        WnsRig.reply(FOLLOW, AppRig.replyPacket(followed, 0, ""));
        aViewerComments();
        LiveActivity room = liveRoom();

        viewersComment(room).performClick();
        QuateRelDialog dialog = shown(QuateRelDialog.class);
        assertEquals("viewer", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        // The card reply has no id; 7 is the commenter's uid from the danmaku reply.
        assertEquals("用户id:7", ((TextView) dialog.findViewById(R.id.room_id)).getText().toString());
        // follow_count 5 and fans_count 12345, the latter shown as 1.2万 with one decimal.
        assertEquals("关注 5  粉丝 1.2万", ((TextView) dialog.findViewById(R.id.follow_and_fans)).getText().toString());
        assertEquals("just watching", ((TextView) dialog.findViewById(R.id.brief)).getText().toString());

        // followButton is a field of the dialog. The tap closes the card before the follow's toast
        // appears.
        dialog.followButton.performClick();
        assertFalse(dialog.isShowing());
        live.await(() -> ShadowToast.showedToast("关注成功"));
        assertTrue(ShadowToast.showedToast("关注成功"));
    }

    @Test
    public void anInvisibleNoblesCardShowsOnlyTheNameItChose() throws Exception {
        SGetNobleInvisibleUserCardRsp card = new SGetNobleInvisibleUserCardRsp();
        // is_invisible 1 with no real_info, so only the chosen nick is shown.
        card.is_invisible = 1;
        card.nick = "mystery";
        WnsRig.reply(USER_CARD, AppRig.replyPacket(card, 0, ""));
        aViewerComments();
        LiveActivity room = liveRoom();

        viewersComment(room).performClick();
        QuateRelDialog dialog = shown(QuateRelDialog.class);
        assertEquals("mystery", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        // The id and follow lines go INVISIBLE, keeping their space, while the follow button is
        // GONE.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.room_id).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.follow_and_fans).getVisibility());
        assertEquals(View.GONE, dialog.followButton.getVisibility());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }
}
