package com.tencent.liveassistant.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.jce.wup.codec.PushDataEncoder;

import com.facebook.soloader.SoLoader;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.common.PrivacyHelper;
import com.tencent.wns.WnsRig;

import org.robolectric.RuntimeEnvironment;

/**
 * The app as a streamer who agreed to the privacy terms and signed in with QQ earlier has it, for
 * the screens after the start: its startup steps run (as the splash screen's agree runs them), the
 * app's WNS client answers from the replies folder (WnsRig), Fresco's native loader is in its test
 * mode (no native libraries here).
 */
final class ScreenRig {
    private ScreenRig() {
    }

    static void startApp() throws Exception {
        WnsRig.start();
        SoLoader.setInTestMode();
        PrivacyHelper.setLicenseAccepted();
        LiveAssistantApplication.processHelper.runSteps();
        QQAccount account = new QQAccount();
        account.uid = 1001L;
        account.qq = 20002L;
        account.userProfile.uid = 1001L;
        account.userProfile.nickName = "anchor";
        AccountManager.getInstance().setCurrentAccount(account);
    }

    /** A WUP reply packet: the answer under the attribute rsp_data, result code and message. */
    static byte[] packet(Object rsp, int code, String msg) {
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

    /** The next activity started so far whose class is the one given (taken from the queue), else null. */
    static Intent startedNow(Class<? extends Activity> activity) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
