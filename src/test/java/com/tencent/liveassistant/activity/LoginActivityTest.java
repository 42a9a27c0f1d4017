/*
 * Signs in with QQ on the login screen, with WnsRig answering each command from replies set in
 * setUp. The replies are a tauth.login JSON, a profile for uid 1001, and a check-login reply with
 * skey SKEY-1 and number 20002. qqLogin taps the button and waits for MainActivity's intent, and
 * the tests build that intent to confirm the home screen starts. One test overrides the profile
 * reply with an error code, one goes through JumpActivity with a deep link first, and one shortens
 * the WNS connect timeout so that an unanswered command fails within the wait.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.tencent.jaltalor.component.wns.WnsManager;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUserInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SCheckLoginRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.wns.WnsRig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * The login screen's QQ login with the replies folder as the servers: the QQ stand-in's answer
 * (tauth.login) -> QQLoginListener -> AccountAuthHelper (the profile, get_user_info) -> GetSkey
 * (assistant_check_login) -> the account stored -> the home screen; a login the server refuses;
 * a deep link opened while logged out; a WNS screen whose request gets no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Command keys for the canned replies, in the form service#command.
     */
    private static final String PROFILE = "pgg_qcloud_live_on_off_svr#get_user_info";
    private static final String CHECK_LOGIN = "jaltalor_login#assistant_check_login";

    @Before
    public void setUp() throws Exception {
        // The openid here is what the stored account's openId must equal.
        WnsRig.reply("tauth.login", ("{\"ret\":0,\"openid\":\"OPENID-1\",\"access_token\":\"TOKEN-1\",\"expires_in\":7776000,"
                + "\"pay_token\":\"PAY-1\",\"pf\":\"desktop_m_qq\",\"pfkey\":\"PFKEY-1\"}").getBytes(StandardCharsets.UTF_8));
        SUserInfo user = new SUserInfo();
        // Set to the same uid as the check-login reply, so the account's uid is 1001 whichever
        // reply supplies it.
        user.uid = 1001L;
        user.nick_name = "anchor";
        user.status = 1;
        SGetUserInfoRsp profile = new SGetUserInfoRsp();
        profile.user_info = user;
        WnsRig.reply(PROFILE, AppRig.replyPacket(profile, 0, ""));
        SCheckLoginRsp check = new SCheckLoginRsp();
        check.uid = 1001L;
        check.skey = "SKEY-1";
        check.skey_expires = 86400L;
        // uin becomes the account's qq field, which is asserted as 20002.
        check.uin = 20002L;
        check.expires = 7200L;
        WnsRig.reply(CHECK_LOGIN, AppRig.replyPacket(check, 0, ""));
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    /** Taps QQ login and waits for the home screen; null when it doesn't open. */
    private static Intent qqLogin(LoginActivity login) throws Exception {
        login.findViewById(R.id.btn_qq_login).performClick();
        // AppRig.awaitStarted returns null when MainActivity is not started within its wait.
        return AppRig.awaitStarted(MainActivity.class);
    }

    @Test
    public void qqLoginStoresTheAccountAndOpensHome() throws Exception {
        LoginActivity login = AppRig.startToLogin();

        Intent home = qqLogin(login);

        assertNotNull("the home screen was not opened: " + ShadowToast.getTextOfLatestToast(), home);
        assertTrue(login.isFinishing());
        assertTrue(AccountUtil.isLoggedIn());
        assertTrue(AccountManager.getInstance().getAccount() instanceof QQAccount);
        QQAccount account = (QQAccount) AccountManager.getInstance().getAccount();
        assertEquals("OPENID-1", account.openId);
        assertEquals(1001L, account.getUid());
        assertEquals("SKEY-1", account.skey);
        assertEquals(20002L, account.qq);
        // Building the home screen checks that it starts with the stored account.
        Robolectric.buildActivity(MainActivity.class, home).setup();
    }

    @Test
    public void refusedLoginStaysOnTheLoginScreenWithTheServersMessage() throws Exception {
        // Replaces setUp's profile reply with error code 100231. The expected toast is the
        // login-failure prefix, a colon, and this message.
        WnsRig.reply(PROFILE, AppRig.replyPacket(new SGetUserInfoRsp(), 100231, "ticket refused"));
        final LoginActivity login = AppRig.startToLogin();

        login.findViewById(R.id.btn_qq_login).performClick();
        // Waits for any toast with the failure prefix, so the assertion below can name the exact
        // text.
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String toast = ShadowToast.getTextOfLatestToast();
                return toast != null && toast.startsWith("登录失败");
            }
        });

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("登录失败:ticket refused"));
        assertFalse(login.isFinishing());
        assertFalse(AccountUtil.isLoggedIn());
        // No home screen may have been started after the refusal.
        assertNull(AppRig.startedNow(MainActivity.class));
    }

    @Test
    public void deepLinkOpenedLoggedOutIsKeptAndFollowedAfterLogin() throws Exception {
        AppRig.startToLogin();
        String link = "qgamelive://nextlivenotice";
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();

        // While logged out, JumpActivity stores the link in a static field and finishes.
        assertEquals(link, JumpActivity.pendingJumpUrl);
        assertTrue(jump.isFinishing());
        Intent toLogin = AppRig.awaitStarted(LoginActivity.class);
        assertNotNull("the link did not lead to the login screen", toLogin);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        Intent home = qqLogin(login);
        assertNotNull("the home screen was not opened: " + ShadowToast.getTextOfLatestToast(), home);
        Robolectric.buildActivity(MainActivity.class, home).setup();

        // Once the home screen is created after login, the stored link opens LiveNextInfoActivity
        // and the static field is cleared.
        assertNotNull("the kept link was not followed", AppRig.awaitStarted(LiveNextInfoActivity.class));
        assertNull(JumpActivity.pendingJumpUrl);
    }

    @Test
    public void settingsRequestWithoutAnswerShowsItsError() throws Exception {
        LoginActivity login = AppRig.startToLogin();
        assertNotNull(qqLogin(login));
        // The WNS timeout the channel config sets (wns_timeout_ms), short for the test.
        WnsManager.getInstance().setConnectTimeoutMs(2000);
        // No reply file for the settings' vod config command: the server is not reached.
        Robolectric.buildActivity(SettingsActivity.class).setup();

        // Waits for the vod-config failure toast, which appears once the 2000 ms timeout passes
        // without an answer.
        WnsRig.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "拉取自动上传视频设置失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        assertEquals("拉取自动上传视频设置失败", ShadowToast.getTextOfLatestToast());
        // WnsManager is a process-wide instance, so the timeout is set back for later tests.
        WnsManager.getInstance().setConnectTimeoutMs(15000);
    }
}
