package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUserInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SLoginRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.PhoneAccount;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.liveassistant.wxapi.WXEntryActivity;
import com.tencent.liveassistant.wxapi.WXManagerTest;
import com.tencent.wns.WnsRig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * The login screen's other two ways in, with the replies folder as the servers: WeChat (the
 * stand-in's wx.auth answer -> WXEntryActivity -> DoLoginEgame, assistant_login -> the profile ->
 * home) and the phone-login page's result (request 1001, phoneLoginJson -> the profile -> home).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatAndPhoneLoginTest {
    private static final String PROFILE = "pgg_qcloud_live_on_off_svr#get_user_info";

    @Before
    public void setUp() throws Exception {
        WXManagerTest.freshWXManager();
        SUserInfo user = new SUserInfo();
        user.uid = 3003L;
        user.nick_name = "anchor";
        user.status = 1;
        SGetUserInfoRsp profile = new SGetUserInfoRsp();
        profile.user_info = user;
        WnsRig.reply(PROFILE, AppRig.replyPacket(profile, 0, ""));
        WnsRig.start();
    }

    @AfterClass
    public static void tearDownClass() {
        WnsRig.clear();
    }

    @Test
    public void weChatLoginSignsInThroughDoLoginEgameAndOpensHome() throws Exception {
        WnsRig.reply("wx.auth", "{\"errCode\":0,\"code\":\"WXCODE-1\",\"lang\":\"zh_CN\",\"country\":\"CN\"}"
                .getBytes(StandardCharsets.UTF_8));
        SLoginRsp rsp = new SLoginRsp();
        rsp.uid = 3003L;
        rsp.openid = "WXOPENID-1";
        rsp.access_token = "WXTOKEN-1";
        rsp.expires = 7200L;
        rsp.login_type = 2;
        WnsRig.reply("jaltalor_login#assistant_login", AppRig.replyPacket(rsp, 0, ""));
        LoginActivity login = AppRig.startToLogin();

        login.findViewById(R.id.btn_wechat_login).performClick();
        Intent wx = AppRig.awaitStarted(WXEntryActivity.class);
        assertNotNull("WeChat's answer did not come back", wx);
        Robolectric.buildActivity(WXEntryActivity.class, wx).create();
        Intent home = AppRig.awaitStarted(MainActivity.class);

        assertNotNull("the home screen was not opened: " + ShadowToast.getTextOfLatestToast(), home);
        assertTrue(login.isFinishing());
        assertTrue(AccountUtil.isLoggedIn());
        assertTrue(AccountManager.getInstance().getAccount() instanceof WXAccount);
        WXAccount account = (WXAccount) AccountManager.getInstance().getAccount();
        assertEquals(3003L, account.getUid());
        assertEquals("WXOPENID-1", account.openId);
        assertEquals("WXTOKEN-1", account.accessToken);
    }

    @Test
    public void phoneLoginPageResultSignsInAndOpensHome() throws Exception {
        LoginActivity login = AppRig.startToLogin();

        login.findViewById(R.id.btn_phone_login).performClick();
        ShadowActivity.IntentForResult page = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the phone-login page was not opened", page);
        assertEquals(BrowserActivity.class.getName(), page.intent.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page.intent).setup().get();
        // The page tells the app of its login through the bridge, as a page does: a jsbridge:// url.
        WebView web = webViewOf(browser.getWindow().getDecorView());
        String json = "{\"uid\":3003,\"openid\":\"PHONE-OPENID\",\"accessToken\":\"PHONE-TOKEN\","
                + "\"loginType\":5,\"appid\":\"app-1\",\"expireTime\":7200}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://biz/phoneDidLogin/1/" + Uri.encode(json));
        ShadowLooper.idleMainLooper();
        assertTrue(browser.isFinishing());
        shadowOf(login).receiveResult(page.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        Intent home = AppRig.awaitStarted(MainActivity.class);

        assertNotNull("the home screen was not opened: " + ShadowToast.getTextOfLatestToast(), home);
        assertTrue(login.isFinishing());
        assertTrue(AccountManager.getInstance().getAccount() instanceof PhoneAccount);
        assertEquals("PHONE-TOKEN", ((PhoneAccount) AccountManager.getInstance().getAccount()).accessToken);
        assertEquals(3003L, AccountUtil.getUid());
    }

    private static WebView webViewOf(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
