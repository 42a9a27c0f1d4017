/*
 * Signs in through the login screen's WeChat and phone buttons under Robolectric, then checks the
 * account type, ids and token left in AccountManager and that home was started. Before each test,
 * setUp has ScreenRig make the server know the WeChat user. The WeChat test hands the whole flow
 * to ScreenRig.weChatLogin. The phone test walks it by hand: the click, the BrowserActivity
 * started for a result, a bridge URL fed to its WebViewClient, and that result passed back to the
 * login activity.
 */
package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.PhoneAccount;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.wxapi.WXAccount;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen's other two ways in, with the replies folder as the servers: WeChat (the
 * stand-in's wx.auth answer -> WXEntryActivity -> DoLoginEgame, assistant_login -> the profile ->
 * home) and the phone-login page's result (request 1001, phoneLoginJson -> the profile -> home).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatAndPhoneLoginTest {

    @Before
    public void setUp() throws Exception {
        ScreenRig.serverKnowsWeChatUser();
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    @Test
    public void weChatLoginSignsInThroughDoLoginEgameAndOpensHome() throws Exception {
        LoginActivity login = AppRig.startToLogin();

        Intent home = ScreenRig.weChatLogin(login);

        assertNotNull("the home screen was not opened: " + ShadowToast.getTextOfLatestToast(), home);
        assertTrue(login.isFinishing());
        assertTrue(AccountUtil.isLoggedIn());
        assertTrue(AccountManager.getInstance().getAccount() instanceof WXAccount);
        WXAccount account = (WXAccount) AccountManager.getInstance().getAccount();
        // The expected uid is ScreenRig.UID, the same constant the phone test checks.
        assertEquals(ScreenRig.UID, account.getUid());
        assertEquals("WXOPENID-1", account.openId);
        assertEquals("WXTOKEN-1", account.accessToken);
    }

    @Test
    public void phoneLoginPageResultSignsInAndOpensHome() throws Exception {
        ScreenRig.freshWebLayer();
        LoginActivity login = AppRig.startToLogin();

        login.findViewById(R.id.btn_phone_login).performClick();
        // The click starts the page for a result, so the shadow records the intent the result must
        // later be matched to.
        ShadowActivity.IntentForResult page = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the phone-login page was not opened", page);
        assertEquals(BrowserActivity.class.getName(), page.intent.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page.intent).setup().get();
        // The page tells the app of its login through the bridge, as a page does: a jsbridge:// url.
        WebView web = ScreenRig.find(browser.getWindow().getDecorView(), WebView.class);
        // The login JSON is URL-encoded into the last segment of the bridge URL, so its quotes,
        // colons and commas stay in one path part.
        String json = "{\"uid\":3003,\"openid\":\"PHONE-OPENID\",\"accessToken\":\"PHONE-TOKEN\","
                + "\"loginType\":5,\"appid\":\"app-1\",\"expireTime\":7200}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://biz/phoneDidLogin/1/" + Uri.encode(json));
        // Idling the main looper runs any posted work, so the browser has set its result and
        // finished before the result is read.
        ShadowLooper.idleMainLooper();
        assertTrue(browser.isFinishing());
        // The browser's result code and data are handed to the login screen as the framework would
        // do when the browser finishes.
        shadowOf(login).receiveResult(page.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        Intent home = AppRig.awaitStarted(MainActivity.class);

        assertNotNull("the home screen was not opened: " + ShadowToast.getTextOfLatestToast(), home);
        assertTrue(login.isFinishing());
        assertTrue(AccountManager.getInstance().getAccount() instanceof PhoneAccount);
        assertEquals("PHONE-TOKEN", ((PhoneAccount) AccountManager.getInstance().getAccount()).accessToken);
        // The uid checked is ScreenRig.UID, not the 3003 in the page's JSON.
        assertEquals(ScreenRig.UID, AccountUtil.getUid());
    }
}
