package com.tencent.wns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.jce.wup.codec.PushDataEncoder;
import com.qq.taf.jce.JceOutputStream;

import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsManager;
import com.tencent.jaltalor.component.wns.callback.ServiceConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.Replies;

/**
 * Starts the app's WNS client as the app does (WnsManager, WnsClient.init), with the WNS service
 * (WnsMain, as the manifest declares it) bound in this process, against a replies folder holding
 * the session's handshake.
 */
public final class WnsRig {
    private static final String REAL_SERVICES = "robolectric.bindRealServices";
    private static File replies;

    private WnsRig() {
    }

    /** The replies folder (the same for every test of the run), set as the setting. */
    public static File replies() throws IOException {
        if (replies == null) {
            replies = Files.createTempDirectory("replies").toFile();
            // The session's handshake: an empty reply (no redirect).
            Files.write(new File(replies, "wns.handshake").toPath(), new byte[0]);
        }
        System.setProperty(Replies.SETTING, replies.getPath());
        return replies;
    }

    public static void reply(String command, byte[] bytes) throws IOException {
        Files.write(new File(replies(), command).toPath(), bytes);
    }

    public static void start() throws IOException {
        replies();
        Application app = RuntimeEnvironment.getApplication();
        // The host binds the manifest's services in this process (WnsMain among them), as the
        // start command has it do.
        System.setProperty(REAL_SERVICES, "true");
        WnsManager.getInstance().initWithCallback(app, false);
        WnsManager.getInstance().authProvider = new ServiceConfig() {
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

    /** Runs the main looper until the condition holds or 20 s have passed. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** A WUP reply packet: the answer under the attribute rsp_data, result code at 5, message at 6 (attributes at 4). */
    public static byte[] replyPacket(Object rsp, int code, String msg) {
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

    public static void clear() {
        System.clearProperty(Replies.SETTING);
        System.clearProperty(REAL_SERVICES);
    }
}
