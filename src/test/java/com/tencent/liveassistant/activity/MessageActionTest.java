/*
 * Pushes a message that carries an action and opens the message box from the login screen's
 * my_message view, then taps the accept button. WnsRig first refuses the action and then accepts
 * it. A refusal must toast the retry error and leave the button in place; the acceptance must
 * relabel the row and toast the reply's msg. A second test opens manage mode, lets its slide
 * finish on the main looper, and closes it.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SDoMessageActionRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.data.repository.PushMessageRepositoryImpl;
import com.tencent.wns.WnsRig;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A pushed message that carries an action (ext's "mm") shows the accept button in the message
 * box; a tap sends the action (pgg_msg_center_mt_svr#do_msg_action): a refusal toasts the error
 * and keeps the button, an answer sets the row's new state and toasts the answer's text.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActionTest {
    /**
     * Key of the action command; its reply is changed between the two taps.
     */
    private static final String COMMAND = "pgg_msg_center_mt_svr#do_msg_action";

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    @Test
    public void acceptingAMessageShowsTheServersAnswer() throws Exception {
        LoginActivity login = AppRig.startToLogin();
        // tm is the current time in seconds, and ext's mm marks the message as having an action.
        AppRig.push("{\"type\":\"0\",\"msgid\":\"invite-1\",\"title\":\"Guild invite\",\"content\":\"Join guild 7\","
                + "\"show\":\"24\",\"target\":\"\",\"tm\":\"" + System.currentTimeMillis() / 1000 + "\","
                + "\"ext\":{\"mm\":\"mm-1\",\"param\":\"guild=7\"}}");
        // The box reads from the database, so the test waits until the pushed message is stored
        // before opening the box.
        ScreenRig.await(() -> PushMessageRepositoryImpl.getInstance().getPushMessagesFromDb().blockingFirst()
                .stream().anyMatch((PushMessage m) -> "invite-1".equals(m.msgId)));
        MessageActivity box = ScreenRig.open(login, R.id.my_message, MessageActivity.class);
        View root = box.getWindow().getDecorView();
        ScreenRig.await(() -> AppRig.showsText(root, "接受"));
        assertNotNull("no accept button", ScreenRig.withText(root, "接受"));
        // The row's time must have the shape yyyy-MM-dd HH:mm.
        assertNotNull("the row's time is not date and minutes", AppRig.first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")));

        // A non-zero code with a message is the refusal case.
        WnsRig.reply(COMMAND, AppRig.replyPacket(new SDoMessageActionRsp(), -1, "refused"));
        ScreenRig.withText(root, "接受").performClick();
        ScreenRig.await(ScreenRig.toastIs("操作异常，请重试！"));
        assertTrue("no error toast", ShadowToast.showedToast("操作异常，请重试！"));
        // After a refusal, the button still carries its original label.
        assertNotNull("the refused row changed", ScreenRig.withText(root, "接受"));

        SDoMessageActionRsp accepted = new SDoMessageActionRsp();
        // With opt 1, the row shows its accepted label, and msg becomes the toast.
        accepted.opt = 1;
        accepted.msg = "Welcome to guild 7";
        WnsRig.reply(COMMAND, AppRig.replyPacket(accepted, 0, ""));
        ScreenRig.withText(root, "接受").performClick();
        ScreenRig.await(() -> AppRig.showsText(root, "已接受"));
        assertTrue("the row does not show the new state", AppRig.showsText(root, "已接受"));
        assertTrue("no answer toast", ShadowToast.showedToast("Welcome to guild 7"));
    }

    @Test
    public void closingTheManageModeAfterItsSlideLeavesIt() throws Exception {
        LoginActivity login = AppRig.startToLogin();
        MessageActivity box = ScreenRig.open(login, R.id.my_message, MessageActivity.class);
        View root = box.getWindow().getDecorView();
        ScreenRig.withText(root, "管理").performClick();
        // One second of looper time lets manage mode's slide finish before the close tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenRig.withText(root, "关闭").performClick();
        ScreenRig.idle();
        // Once closed, no view with the close label remains shown.
        assertNull("the manage mode stayed open", ScreenRig.withText(root, "关闭"));
    }
}
