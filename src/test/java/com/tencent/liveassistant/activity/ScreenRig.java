package com.tencent.liveassistant.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUserInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SLoginRsp;
import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.wxapi.WXEntryActivity;
import com.tencent.wns.WnsRig;

import app.hybrid.HybridManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The screens after login, for their tests: the server (replies folder) knows a WeChat user, who
 * signs in on the login screen; screens are opened by the taps that open them.
 */
final class ScreenRig {
    static final long UID = 3003L;

    private ScreenRig() {
    }

    /** The replies for a WeChat sign-in: WeChat's answer, assistant_login, the profile. */
    static void serverKnowsWeChatUser() throws Exception {
        AppRig.endProcess();
        WnsRig.reply("wx.auth", "{\"errCode\":0,\"code\":\"WXCODE-1\",\"lang\":\"zh_CN\",\"country\":\"CN\"}"
                .getBytes(StandardCharsets.UTF_8));
        SLoginRsp rsp = new SLoginRsp();
        rsp.uid = UID;
        rsp.openid = "WXOPENID-1";
        rsp.access_token = "WXTOKEN-1";
        rsp.expires = 7200L;
        rsp.login_type = 2;
        WnsRig.reply("jaltalor_login#assistant_login", AppRig.replyPacket(rsp, 0, ""));
        SUserInfo user = new SUserInfo();
        user.uid = UID;
        user.nick_name = "anchor";
        user.status = 1;
        SGetUserInfoRsp profile = new SGetUserInfoRsp();
        profile.user_info = user;
        WnsRig.reply("pgg_qcloud_live_on_off_svr#get_user_info", AppRig.replyPacket(profile, 0, ""));
        WnsRig.start();
    }

    /**
     * The web layer as this test's application starts it: the web helper's one-time setup and the
     * hybrid manager's one plugin engine are process-wide, and tests share the classes.
     */
    static void freshWebLayer() throws Exception {
        Field done = WebViewHelper.class.getDeclaredField("preInitialized");
        done.setAccessible(true);
        ((AtomicBoolean) done.get(WebViewHelper.getInstance())).set(false);
        Field engine = HybridManager.class.getDeclaredField("webEngine");
        engine.setAccessible(true);
        engine.set(HybridManager.getInstance(), null);
    }

    /** Taps WeChat login, hands WeChat's answer to WXEntryActivity; the home screen's intent, or null. */
    static Intent weChatLogin(LoginActivity login) throws Exception {
        login.findViewById(R.id.btn_wechat_login).performClick();
        Intent wx = AppRig.awaitStarted(WXEntryActivity.class);
        assertNotNull("WeChat's answer did not come back", wx);
        Robolectric.buildActivity(WXEntryActivity.class, wx).create();
        return AppRig.awaitStarted(MainActivity.class);
    }

    /** Starts the app, signs in with WeChat and returns the home screen. */
    static MainActivity signedInHome() throws Exception {
        serverKnowsWeChatUser();
        Intent home = weChatLogin(AppRig.startToLogin());
        assertNotNull("no home screen: " + ShadowToast.getTextOfLatestToast(), home);
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** Taps the view and opens the activity of the class given that the tap started. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> activity) throws Exception {
        from.findViewById(viewId).performClick();
        Intent next = AppRig.awaitStarted(activity);
        assertNotNull(activity.getSimpleName() + " was not opened", next);
        return Robolectric.buildActivity(activity, next).setup().get();
    }

    /** Runs the main looper until the condition holds or 20 s have passed. */
    static void await(Callable<Boolean> done) throws Exception {
        WnsRig.await(done);
    }

    /**
     * A toast with this text was shown in this test (not only the latest: a screen an earlier test
     * left open may toast its own timed-out request in between).
     */
    static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        };
    }

    /** The shown view under root whose text is the one given, else null. */
    static View withText(View root, String text) {
        return AppRig.withText(root, text);
    }

    /** The first view under root of the class given, else null. */
    static <T extends View> T find(View root, Class<T> type) {
        return AppRig.find(root, type);
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
