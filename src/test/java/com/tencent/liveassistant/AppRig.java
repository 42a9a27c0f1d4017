package com.tencent.liveassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.hybrid.HybridManager;
import app.jce.wup.codec.PushDataEncoder;
import app.net.session.LoginManager;
import lib.base.ipc.process.core.push.PushCenter;

import com.facebook.soloader.SoLoader;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.component.push.receiver.WnsPushReceiver;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.activity.LoginActivity;
import com.tencent.liveassistant.ipc.WebProcessService;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.wxapi.WXManager;
import com.tencent.wns.WnsRig;
import com.tencent.wns.jce.PUSHAPI.Push;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.service.NetworkService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

/**
 * The app as a user starts it, for the screen tests: the launcher activity, the privacy dialog's
 * agree button (which runs the startup steps), then the login screen it opens; the app's WNS client
 * against the replies folder (WnsRig); server pushes delivered in a heartbeat answer.
 */
public final class AppRig {
    private static long lastPushTime;

    private AppRig() {
    }

    /** Starts the launcher activity, agrees in the privacy dialog and returns the login screen it opens. */
    public static LoginActivity startToLogin() throws Exception {
        host();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("no privacy dialog", privacy);
        privacy.findViewById(android.R.id.button1).performClick();
        Intent next = awaitStarted(LoginActivity.class);
        assertNotNull("agree did not open the login screen", next);
        assertEquals(true, splash.isFinishing());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** The next activity started (taken from the queue) whose class is the one given, or null within 20 s. */
    public static Intent awaitStarted(final Class<? extends Activity> activity) throws Exception {
        final Intent[] found = new Intent[1];
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = startedNow(activity);
                return found[0] != null;
            }
        });
        return found[0];
    }

    /**
     * What this host lacks for the start: the replies folder as the servers (the WeChat stand-in
     * counts as installed while one is set), and no native library folder for Fresco's SoLoader,
     * which runs in its test mode.
     */
    public static void host() throws Exception {
        anonymousSignIn();
        // The WNS service (WnsMain) is bound in this process, as the start command has it.
        System.setProperty("robolectric.bindRealServices", "true");
        // The web process's service (WebProcessService, process ":web") is not: in this one process
        // its copy of the account would be the app's own, and each account snapshot it is sent
        // (taken before the IPC hop) would overwrite the current account on arrival.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, WebProcessService.class));
        SoLoader.setInTestMode();
        // A new process: the account of an earlier test's sign-in attempt is not current here.
        AccountUtil.clearCurrentAccount();
    }

    /**
     * The server's answer to the anonymous sign-in the app's WNS client makes at start; it makes the
     * account's servant, which receives the pushes.
     */
    public static void anonymousSignIn() throws Exception {
        WnsCmdLoginRsp keys = new WnsCmdLoginRsp();
        keys.UID = "10001".getBytes("UTF-8");
        WnsCmdGetAnonymousUidBusiRsp anonymous = new WnsCmdGetAnonymousUidBusiRsp();
        anonymous.anonymousId = "20001";
        anonymous.secret_key = keys;
        anonymous.extra = new byte[0];
        WnsRig.reply("wns.getanonymousuid", encode(anonymous));
    }

    /** The next activity started so far (taken from the queue) whose class is the one given, else null. */
    public static Intent startedNow(Class<? extends Activity> activity) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** A WUP reply packet: the answer under the attribute rsp_data, the result code and message. */
    public static byte[] replyPacket(JceStruct rsp, int code, String msg) {
        return WnsRig.replyPacket(rsp, code, msg);
    }

    private static byte[] encode(JceStruct struct) {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding("UTF-8");
        struct.writeTo(os);
        return os.toByteArray();
    }

    /**
     * The server sends a push (its JSON) in the answer to the next anonymous heartbeat, sent as the
     * service's timer sends it once the app's WNS client has signed in anonymously.
     */
    public static void push(String json) throws Exception {
        // The service delivers only pushes newer (by the second) than the last it delivered.
        afterLastPush();
        long addTime = System.currentTimeMillis() / 1000;
        lastPushTime = addTime;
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
        WnsRig.reply("wns.anony.heartbeat", encode(push));
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return NetworkService.instance != null && NetworkService.instance.getServant(999L) != null;
            }
        });
        // The receiver for this test's application (the WNS client is one for the whole run).
        new WnsPushReceiver().register();
        LoginManager.getInstance().notifyHeartbeat(999L, (byte) 1);
    }

    /** Waits until the clock's second is past the last push's, so a later push is newer. */
    private static void afterLastPush() throws InterruptedException {
        while (System.currentTimeMillis() / 1000 <= lastPushTime) {
            Thread.sleep(50);
        }
    }

    /**
     * What ends with the process between test classes (each test's application is a new start, but
     * the run keeps the statics): the replies setting, the WeChat manager and the download manager
     * made with this run's first application, the binding to the web process, and a push's second.
     */
    public static void endProcess() throws Exception {
        WnsRig.clear();
        Field wx = WXManager.class.getDeclaredField("instance");
        wx.setAccessible(true);
        wx.set(null, null);
        Field downloads = downloader.DownloadManager.class.getDeclaredField("instance");
        downloads.setAccessible(true);
        downloads.set(null, null);
        PushCenter.getInstance().unbindService();
        afterLastPush();
    }

    /**
     * The storage of one process: the app's folders (AppEnvConstants) are fixed when first loaded,
     * with that test's storage, and the file provider that hands the installer a package keeps its
     * folders once a process too; so this test's storage is that one, whose folders the provider
     * reads anew.
     */
    public static void processStorage() {
        String base = AppEnvConstants.BASE_DIR;
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(base.substring(0, base.indexOf("/Android/data/"))));
        ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new HashMap<>());
    }

    /**
     * The web layer a new process starts with: the web helper made anew, and no plugin engine yet
     * in the hybrid manager (the run keeps the statics of an earlier test's application and plugin list).
     */
    public static void freshWebSetup() throws Exception {
        Field helper = WebViewHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        Field engine = HybridManager.class.getDeclaredField("webEngine");
        engine.setAccessible(true);
        engine.set(HybridManager.getInstance(), null);
    }

    /** The first view under root (root included, depth first) that matches, else null. */
    public static View first(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root of the class given, else null. */
    public static <T> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** Whether a shown TextView under the view holds the text. */
    public static boolean showsText(View view, String text) {
        return withText(view, text) != null;
    }

    /** The shown TextView under root whose text is the one given, else null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
