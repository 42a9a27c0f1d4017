package com.tencent.liveassistant.activity;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.common.PrivacyHelper;
import com.tencent.wns.WnsRig;

/**
 * The app as a streamer who agreed to the privacy terms and signed in with QQ earlier has it, for
 * the screens after the start: its startup steps run (as the splash screen's agree runs them) with
 * the app's WNS client answering from the replies folder (WnsRig), and the QQ account is the
 * current one.
 */
public final class StreamerRig {
    private StreamerRig() {
    }

    public static void startApp() throws Exception {
        AppRig.host();
        WnsRig.start();
        PrivacyHelper.setLicenseAccepted();
        LiveAssistantApplication.processHelper.runSteps();
        QQAccount account = new QQAccount();
        account.uid = 1001L;
        account.qq = 20002L;
        account.userProfile.uid = 1001L;
        account.userProfile.nickName = "anchor";
        AccountManager.getInstance().setCurrentAccount(account);
    }
}
