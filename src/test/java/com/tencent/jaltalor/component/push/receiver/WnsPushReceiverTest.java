/*
 * Checks that a push JSON the server returns in an anonymous heartbeat answer reaches a listener
 * registered with PushManager, marked as a WNS push and with its fields parsed into extContentMap.
 * The listener runs off the test thread, so the test polls the volatile field through WnsRig.await
 * and then asserts on what arrived.
 */
package com.tencent.jaltalor.component.push.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tencent.liveassistant.AppRig;
import com.tencent.wns.WnsRig;

import e.j.l.b.push.PushManager;
import e.j.l.b.push.message.PushBaseMessage;
import e.j.l.b.push.message.PushMessageListener;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * A push the server sends in a heartbeat answer (the replies folder's wns.anony.heartbeat) goes
 * the WNS push path: HeartBeatRequest -> BusinessPushHandler -> the account's servant ->
 * broadcast to the app -> WnsPushReceiver -> PushManager -> the registered handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WnsPushReceiverTest {
    /**
     * Written by the push listener on the delivering thread and read by the await callable, hence
     * volatile.
     */
    private volatile PushBaseMessage received;

    @AfterClass
    public static void tearDownClass() {
        // Clears the rig's reply settings once all tests in the class have run.
        WnsRig.clear();
    }

    @Test
    public void pushInAHeartbeatAnswerReachesItsHandler() throws Exception {
        // Registers the anonymous sign-in answer before the rig starts; that answer creates
        // servant 999, which AppRig.push waits for before it triggers the heartbeat.
        AppRig.anonymousSignIn();
        WnsRig.start();
        PushManager.getInstance().addListener(new PushMessageListener<PushBaseMessage>() {
            @Override
            public void onMessageReceived(PushBaseMessage message) {
                received = message;
            }

            @Override
            public void onMessageClicked(PushBaseMessage message) {
            }
        });

        // The JSON's type and cmd are the values checked in extContentMap below.
        AppRig.push("{\"type\":\"1\",\"cmd\":\"STips\",\"content\":\"{}\"}");
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received != null;
            }
        });

        // await can return while the condition is still false, so this assertion carries a message
        // for the case where no push arrived.
        assertNotNull("no push reached the handler", received);
        assertEquals("wnspush", received.pushFrom);
        assertEquals("STips", received.extContentMap.get("cmd"));
        assertEquals("1", received.extContentMap.get("type"));
    }
}
