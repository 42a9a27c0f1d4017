package com.tencent.jaltalor.component.push.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.jce.wup.codec.PushDataEncoder;
import app.net.session.LoginManager;

import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.wns.WnsRig;
import com.tencent.wns.jce.PUSHAPI.Push;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.service.NetworkService;

import e.j.l.b.push.PushManager;
import e.j.l.b.push.message.PushBaseMessage;
import e.j.l.b.push.message.PushMessageListener;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A push the server sends in a heartbeat answer (the replies folder's wns.anony.heartbeat) goes
 * the WNS push path: HeartBeatRequest -> BusinessPushHandler -> the account's servant ->
 * broadcast to the app -> WnsPushReceiver -> PushManager -> the registered handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WnsPushReceiverTest {
    private volatile PushBaseMessage received;

    @AfterClass
    public static void tearDownClass() {
        WnsRig.clear();
    }

    private static byte[] heartbeatWithPush(String json, long addTime) {
        PushDataEncoder data = new PushDataEncoder();
        data.setEncoding("utf-8");
        data.put("data", json);
        STMsg msg = new STMsg();
        msg.AddTime = addTime;
        msg.Data = data.encode();
        Push push = new Push();
        push.vecMsg = new ArrayList<>();
        push.vecMsg.add(msg);
        push.ptime = addTime;
        push.Mark = "";
        return encode(push);
    }

    private static byte[] encode(JceStruct struct) {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding("UTF-8");
        struct.writeTo(os);
        return os.toByteArray();
    }

    @Test
    public void pushInAHeartbeatAnswerReachesItsHandler() throws Exception {
        long addTime = System.currentTimeMillis() / 1000;
        WnsRig.reply("wns.anony.heartbeat",
                heartbeatWithPush("{\"type\":\"1\",\"cmd\":\"STips\",\"content\":\"{}\"}", addTime));
        // The anonymous sign-in WnsClient.init asks for; its answer makes the account's servant.
        WnsCmdLoginRsp keys = new WnsCmdLoginRsp();
        keys.UID = "10001".getBytes("UTF-8");
        WnsCmdGetAnonymousUidBusiRsp anonymous = new WnsCmdGetAnonymousUidBusiRsp();
        anonymous.anonymousId = "anon-1";
        anonymous.secret_key = keys;
        anonymous.extra = new byte[0];
        WnsRig.reply("wns.getanonymousuid", encode(anonymous));
        WnsRig.start();
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return NetworkService.b2 != null && NetworkService.b2.getServant(999L) != null;
            }
        });
        // WnsClient.init registers one; this one is for this test's application, as the test
        // runs may share that singleton across applications.
        new WnsPushReceiver().register();
        PushManager.getInstance().addListener(new PushMessageListener<PushBaseMessage>() {
            @Override
            public void onMessageReceived(PushBaseMessage message) {
                received = message;
            }

            @Override
            public void onMessageClicked(PushBaseMessage message) {
            }
        });

        LoginManager.getInstance().notifyHeartbeat(999L, (byte) 1);
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received != null;
            }
        });

        assertNotNull("no push reached the handler", received);
        assertEquals("wnspush", received.pushFrom);
        assertEquals("STips", received.extContentMap.get("cmd"));
        assertEquals("1", received.extContentMap.get("type"));
    }
}
