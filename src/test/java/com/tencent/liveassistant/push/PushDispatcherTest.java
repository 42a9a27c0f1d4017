/*
 * Goes through the app from the login screen and feeds WNS pushes through AppRig.push, then checks
 * what those pushes leave behind. A message push is checked by reading the stored messages and by
 * the text MessageActivity shows. A command push is checked by a SharedPreferences key that the
 * pulled command deletes. Each wait polls through WnsRig.await, because answers arrive
 * asynchronously. tearDownClass calls AppRig.endProcess once the class is done.
 */
package com.tencent.liveassistant.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SCmdItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SGetCmdConfigRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.LoginActivity;
import com.tencent.liveassistant.activity.MessageActivity;
import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.data.repository.PushMessageRepositoryImpl;
import com.tencent.wns.WnsRig;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A push the server sends through WNS (the heartbeat answer of the replies folder) reaches the
 * PushDispatcher the start registers: a message (type "0") is saved to the message store and shown
 * in the message box, whose pull fetches those saved since it opened; a command (type "1")
 * starts the cloud-command pull, whose commands then run.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDispatcherTest {

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /**
     * Takes the first list the repository's stream emits and scans it for the id, so it reports
     * only what is already in the store.
     */
    private static boolean stored(String msgId) {
        ArrayList<PushMessage> messages = PushMessageRepositoryImpl.getInstance().getPushMessagesFromDb().blockingFirst();
        for (PushMessage message : messages) {
            if (msgId.equals(message.msgId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void messagePushIsSavedAndShownInTheMessageBox() throws Exception {
        LoginActivity login = AppRig.startToLogin();

        // tm is the current time in whole seconds, matching the push's time field. The message is
        // stored under msgid msg-1.
        AppRig.push("{\"type\":\"0\",\"msgid\":\"msg-1\",\"title\":\"Live tonight\",\"content\":\"Starts at eight\","
                + "\"show\":\"8\",\"tm\":\"" + System.currentTimeMillis() / 1000 + "\"}");
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stored("msg-1");
            }
        });

        assertTrue("the message was not saved", stored("msg-1"));
        login.findViewById(R.id.my_message).performClick();
        // The click only starts an intent. The test builds MessageActivity from it itself, since
        // Robolectric does not launch it.
        Intent box = AppRig.awaitStarted(MessageActivity.class);
        assertNotNull(box);
        final Activity messages = Robolectric.buildActivity(MessageActivity.class, box).setup().get();
        // The box fills its list asynchronously, so the test waits until the title appears.
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRig.showsText(messages.getWindow().getDecorView(), "Live tonight");
            }
        });
        assertTrue("the message box does not show it", AppRig.showsText(messages.getWindow().getDecorView(), "Live tonight"));
    }

    @Test
    public void commandPushStartsTheCloudCommandPull() throws Exception {
        // A separate preferences file that the pulled command targets by name, so clearing it
        // touches nothing else.
        final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cloud_test", Context.MODE_PRIVATE);
        AppRig.startToLogin();
        // commit writes synchronously, so the key exists before the push arrives.
        prefs.edit().putString("stale", "1").commit();
        SCmdItem item = new SCmdItem();
        item.id = 7L;
        // A command of id 7 that deletes the key stale from cloud_test. Whether that key is gone
        // is the only sign that the command ran.
        item.cmd_content = "{\"cmd\":\"delete_sp_pair\",\"extra\":{\"sp_file\":\"cloud_test\",\"key\":\"stale\"}}";
        SGetCmdConfigRsp commands = new SGetCmdConfigRsp();
        commands.vec_cmds = new ArrayList<>();
        commands.vec_cmds.add(item);
        // The command list is canned before the push, so the pull the push starts gets it at once.
        WnsRig.reply("pgg_dynamic_config_mt_svr#get_cmd_config", AppRig.replyPacket(commands, 0, ""));

        // A type 1 push whose content holds a JSON object with delay 0, so the pull starts without
        // waiting.
        AppRig.push("{\"type\":\"1\",\"cmd\":\"pgg_push_cmd\",\"msgid\":\"cmd-1\",\"content\":\"{\\\"delay\\\":0}\"}");
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the command has removed the key.
                return !prefs.contains("stale");
            }
        });

        assertFalse("the pulled command did not run", prefs.contains("stale"));
    }

    /**
     * A pull down the list, as a finger makes it. The host's clock stands still while the main
     * looper runs, so the header's scrolls are given no time to take.
     */
    private static void pull(PtrFrameLayout layout) {
        // Zero durations and a zero minimum loading time let the header close and finish loading
        // without the clock having to advance.
        layout.setDurationToClose(0);
        layout.setDurationToCloseHeader(0);
        layout.setLoadingMinTime(0);
        // All event times are offsets from one base time, so the gesture's speed is fixed no
        // matter how slowly the test runs.
        long t = SystemClock.uptimeMillis();
        // Down at y 20, then moves at y 40, 60, ... 400 (19 moves), each stamped y ms after the
        // base, then up at 500 ms. This is a downward drag of 380 px.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void messageBoxPullShowsMessagesStoredSinceItOpened() throws Exception {
        LoginActivity login = AppRig.startToLogin();
        login.findViewById(R.id.my_message).performClick();
        final MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                AppRig.awaitStarted(MessageActivity.class)).setup().get();
        final View box = messages.getWindow().getDecorView();

        // This message is pushed after the box has loaded its list, so it can only appear through
        // a new fetch.
        AppRig.push("{\"type\":\"0\",\"msgid\":\"msg-2\",\"title\":\"Replay is up\",\"content\":\"Watch it\","
                + "\"show\":\"8\",\"tm\":\"" + System.currentTimeMillis() / 1000 + "\"}");
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stored("msg-2");
            }
        });
        // The stored message is not in the list yet: opening the box does not refresh it by
        // itself.
        assertFalse(AppRig.showsText(box, "Replay is up"));
        // Checks that no no-network notice covers the list, which would block the pull.
        assertFalse("a notice of no network over the list", AppRig.showsText(box, "网络未连接"));
        // Only the pull should bring the message in, and it is picked up because it was saved
        // after the box opened.
        pull(messages.getBinding().refreshLayout);
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRig.showsText(box, "Replay is up");
            }
        });

        assertTrue("the pull did not fetch the new message", AppRig.showsText(box, "Replay is up"));
    }
}
