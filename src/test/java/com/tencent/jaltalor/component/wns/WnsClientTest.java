package com.tencent.jaltalor.component.wns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import app.jce.wup.codec.PushDataEncoder;

import com.qq.taf.jce.JceOutputStream;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.component.wns.exception.WnsRequestException;
import com.tencent.jaltalor.live.protocol.JaltaLorDispatch.SDispatchEchoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorDispatch.SDispatchEchoRsp;
import com.tencent.wns.service.WnsMain;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.Replies;

/**
 * A command sent through the jaltalor WnsClient goes down the whole WNS path (WnsServiceHost ->
 * bound WnsMain -> NetworkService -> servant -> LoginManager -> session -> the connection
 * stand-in) and is answered from the replies folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WnsClientTest {
    private static File replies;

    private Object result;
    private Throwable error;

    @Before
    public void setUp() throws Exception {
        if (replies == null) {
            replies = Files.createTempDirectory("replies").toFile();
            // The session's handshake: an empty reply (no redirect).
            Files.write(new File(replies, "wns.handshake").toPath(), new byte[0]);
        }
        System.setProperty(Replies.SETTING, replies.getPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app.getPackageName(), "com.tencent.wns.service.WnsMain"),
                Robolectric.setupService(WnsMain.class).onBind(null));
        WnsManager.getInstance().initWithCallback(app, false);
        WnsManager.getInstance().authProvider = new com.tencent.jaltalor.component.wns.callback.ServiceConfig() {
            @Override
            public String getWnsCmd(String wnsClass) {
                return "jaltalor." + wnsClass;
            }

            @Override
            public String getHttpUrl() {
                return null;
            }

            @Override
            public String getHttpUrlForDebugEnv() {
                return null;
            }

            @Override
            public Object getAppInfo(String infoType) {
                return "test";
            }

            @Override
            public Map<String, String> getHeader() {
                return null;
            }

            @Override
            public Object getUidSession() {
                return "session";
            }
        };
        WnsClient.getInstance().init(app, 1000001, "", false);
    }

    @AfterClass
    public static void tearDownClass() {
        System.clearProperty(Replies.SETTING);
    }

    /** A reply packet in the layout e.h.b.a.d_2 reads: attributes at 4, result code at 5, message at 6. */
    private static byte[] replyPacket(Object rsp, int code, String msg) {
        PushDataEncoder attrs = new PushDataEncoder();
        attrs.setEncoding("utf-8");
        attrs.put("rsp_data", rsp);
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding("utf-8");
        os.write(attrs.encode(), 4);
        os.write(code, 5);
        os.write(msg, 6);
        return os.toByteArray();
    }

    private void send(String command) {
        Map<String, String> data = new HashMap<>();
        data.put("ping", "1");
        WnsCommand<SDispatchEchoReq> cmd = WnsCommand.builder().setCommand(command).withTimeoutMs(3000).build();
        cmd.setResponse(new SDispatchEchoReq(data));
        WnsClient.getInstance().sendRequest(cmd, SDispatchEchoRsp.class).subscribe(
                new Consumer<WnsRequest<SDispatchEchoRsp>>() {
                    @Override
                    public void accept(WnsRequest<SDispatchEchoRsp> request) {
                        result = request.getResponse();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        error = throwable;
                    }
                });
        long end = System.currentTimeMillis() + 20000;
        while (result == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void commandIsAnsweredFromTheRepliesFolder() throws Exception {
        SDispatchEchoRsp rsp = new SDispatchEchoRsp();
        rsp.data = Collections.singletonMap("pong", "2");
        Files.write(new File(replies, "dispatch#echo").toPath(), replyPacket(rsp, 0, ""));

        send("dispatch#echo");

        assertNull(String.valueOf(error), error);
        assertNotNull(result);
        assertEquals("2", ((SDispatchEchoRsp) result).data.get("pong"));
    }

    @Test
    public void commandWithoutReplyReachesTheCallersError() {
        send("dispatch#silent");

        assertNull(result);
        assertNotNull("no error within the wait", error);
        assertTrue(String.valueOf(error), error instanceof WnsException);
        // The session's request timeout (no answer within the command's 3 s).
        assertEquals(514, ((WnsException) error).getErrorCode());
    }

    @Test
    public void businessErrorInTheReplyReachesTheCallersError() throws Exception {
        Files.write(new File(replies, "dispatch#refused").toPath(),
                replyPacket(new SDispatchEchoRsp(), 300400, "refused"));

        send("dispatch#refused");

        assertNull(result);
        assertTrue(String.valueOf(error), error instanceof WnsRequestException);
        assertEquals(300400, ((WnsException) error).getErrorCode());
        assertEquals("refused", ((WnsException) error).getErrorMsg());
    }
}
