/*
 * The login screen offers WeChat, QQ and phone sign-in, plus shortcuts to settings and the message
 * box. Each route produces an account that is passed to loginWithEgameAccount. QQ is the
 * exception: it ends in loginCallback, fed through the shared QQLoginAgent listener that
 * onActivityResult also forwards SDK results to. The isClearLogin flag, read from the launching
 * intent, decides whether a successful login opens the main activity before this screen finishes.
 * The skip-account-check setting is taken from the intent in onCreate and put back to true in
 * onDestroy.
 */
package com.tencent.liveassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountEvent;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.AssistantAccount;
import com.tencent.liveassistant.account.GameAccountManager;
import com.tencent.liveassistant.account.PhoneAccount;
import com.tencent.liveassistant.account.QQLoginAgent;
import com.tencent.liveassistant.account.QQLoginListener;
import com.tencent.liveassistant.data.AccountAuthHelper;
import com.tencent.liveassistant.data.GameBindAccountInfo;
import com.tencent.liveassistant.network.DoLoginEgame;
import com.tencent.liveassistant.startup.StartupTracer;
import com.tencent.liveassistant.reddot.RedDotManager;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AssistantReportUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.WindowUtils;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.wxapi.AuthCallback;
import com.tencent.liveassistant.wxapi.WXManager;
import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SLoginReq;
import com.tencent.tauth.Tencent;

import app.util.EventBus;
import app.util.NetworkUtil;
import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    public static final int REQUEST_CODE_PHONE_LOGIN = 1000;
    /**
     * Read from the "KeyIsClearLogin" extra and true when the extra is absent. When true, each
     * success path and the already-logged-in check in onCreate start the main activity; otherwise
     * login just finishes this screen.
     */
    private boolean isClearLogin = true; //是否是清理过登录态走到登录页的
    /**
     * Copied from the "KeyIsCanSwitch" extra (default true) into AccountUtil.setSkipAccountCheck
     * while this screen is alive.
     */
    private boolean canSwitchAccount = true; // 是否需要检测有效的登录账户

    private PopupWindow popupWindow;

    private ImageButton settingButton;
    private ImageButton messageButton;

    /**
     * Time of the most recent WeChat button tap, used with CLICK_INTERVAL_MS to drop repeated
     * taps.
     */
    private long lastClickTime;
    private static final long CLICK_INTERVAL_MS = 2 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StartupTracer.traceEnd("onLoginStart");
        LiveLog.debug(TAG, "onCreate start");
        // 登录页不需要检测是否有有效登录账户
        mCheckAccountOnCreate = false;
        mKickoutIfAccountExpired = false;

        // The two base-class flags above are assigned before super.onCreate runs, so they are
        // already in place during the base class's own creation.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        WindowUtils.setStatusBarTransparent(getWindow(), true);

        // Both extras default to true, so a plain launch without extras behaves as a cleared-login
        // entry that allows switching.
        isClearLogin = getIntent().getBooleanExtra("KeyIsClearLogin", true);
        canSwitchAccount = getIntent().getBooleanExtra("KeyIsCanSwitch", true);
        AccountUtil.setSkipAccountCheck(canSwitchAccount);

        findViewById(R.id.btn_qq_login).setOnClickListener(this);
        findViewById(R.id.btn_phone_login).setOnClickListener(this);
        settingButton = super.findViewById(R.id.btn_setting);
        settingButton.setOnClickListener(this);
        messageButton = super.findViewById(R.id.my_message);
        messageButton.setOnClickListener(this);

        // finish() does not return early, so the report event and trace call below still run when
        // this branch redirects to the main activity.
        if (isClearLogin && AccountUtil.isLoggedIn()) { // 当前已经有登录态的帐户并且是清理登录态后返回登录页的
            ActivityUtils.startMainActivity(LoginActivity.this);
            finish();
        }
        AssistantReportUtil.reportEvent(new ReportEvent("100010101"));

        StartupTracer.traceStart("onLoginStart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the default regardless of what onCreate set from the intent extra.
        AccountUtil.setSkipAccountCheck(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visibility is recomputed on every resume, so installing or removing WeChat while this
        // screen is in the background is picked up. INVISIBLE keeps the button's layout space, and
        // the click listener is only attached when the app is present.
        View btnWechat = findViewById(R.id.btn_wechat_login);
        WXManager wxManager = WXManager.getInstance(LiveAssistantApplication.getInstance());
        boolean isInstale = wxManager.isWXAppInstalled();
        if (isInstale) {
            btnWechat.setVisibility(View.VISIBLE);
            btnWechat.setOnClickListener(this);
        } else {
            btnWechat.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wechat_login:
                // Taps less than 2000 ms after the previous tap are ignored, and they still move
                // lastClickTime forward. For example, taps at 0, 1500, 3000 and 3600 ms: the first
                // proceeds, 1500 and 3000 are dropped because each is within 2000 ms of the tap
                // before it, and 3600 proceeds.
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    lastClickTime = System.currentTimeMillis();
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    Toast.makeText(super.getApplicationContext(), "无网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                AssistantReportUtil.reportEvent(new ReportEvent("100010102"));
                // Despite its name, getQQAccount runs the WeChat authorization flow.
                getQQAccount();
                break;
            case R.id.btn_qq_login:
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    Toast.makeText(super.getApplicationContext(), "无网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                AssistantReportUtil.reportEvent(new ReportEvent("100010102"));
                // The same QQLoginAgent listener is used both here and in onActivityResult, so the
                // callback set on it reaches the result that the SDK delivers back through this
                // activity.
                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", super.getApplicationContext());
                if (null != tencent) {
                    QQLoginAgent.getInstance().getLoginListener().setCallback(loginCallback);
                    tencent.login(this, "all", QQLoginAgent.getInstance().getLoginListener());
                } else {
                    LiveLog.warn(TAG, "login, tencent null");
                    Toast.makeText(super.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_phone_login:
                AssistantReportUtil.reportEvent(new ReportEvent("100010110"));
                // The phone login web page is opened with request code 1001, and onActivityResult
                // reads its "phoneLoginJson" result under that code.
                BrowserActivity.openPageForResult(this, WebViewHelper.getInstance().getUrl("login_by_phone"), "退出", "手机号登录", 0L, false, "", true, 1001);
                break;

            case R.id.btn_setting:
                AssistantReportUtil.reportEvent(new ReportEvent("100110402"));
                startActivity(new Intent(this, SettingsActivity.class));
                break;

            case R.id.my_message:
                RedDotManager.getInstance().removeByPathId("ID_SYS_MESSAGE");
                startActivity(new Intent(this, MessageActivity.class));
                AssistantReportUtil.reportEvent(new ReportEvent("100110404"));
                break;
            default:
                break;
        }
    }

    /**
     * 响应activity回调事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results under this request code are handed to the Tencent SDK together with the
            // shared QQ login listener, which then invokes loginCallback.
            case 11101:
                Tencent.onActivityResultData(requestCode, resultCode, data, QQLoginAgent.getInstance().getLoginListener());
                break;
            // A phone login counts as successful only when the returned JSON parses into a
            // PhoneAccount whose token passes the EmptyUtil check. Otherwise the failure is only
            // logged and the user stays on this screen.
            case 1001:
                if (data != null) {
                    String phoneLoginJson = data.getStringExtra("phoneLoginJson");
                    PhoneAccount account = PhoneAccount.createByJson(phoneLoginJson);
                    // account不为null则说明是手机号登录成功，有token
                    if (account != null && !EmptyUtil.isNullOrNullString(account.getToken())) {
                        AssistantReportUtil.reportEvent(new ReportEvent("100010115"));
                        loginWithEgameAccount(account);
                    } else {
                        TXCLog.e(TAG, "onActivityResult createByJson fail");
                    }
                } else {
                    TXCLog.e(TAG, "onActivityResult phoneLoginJson data == null");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Invoked through the QQLoginAgent listener after a QQ login succeeds. The screen always
     * finishes, and it opens the main activity first only when isClearLogin is set.
     */
    QQLoginListener.LoginCallback loginCallback = new QQLoginListener.LoginCallback() {
        @Override
        public void onLoginSuccess() {
            if (isClearLogin) {
                ActivityUtils.startMainActivity(LoginActivity.this);
            }

            finish();
        }
    };

    private void getQQAccount() {
        WXManager wxManager = WXManager.getInstance(LiveAssistantApplication.getInstance());
        // Installation is checked again here, because onResume only hides the button and the state
        // can change in between. If WeChat is missing, only a toast is shown.
        if (wxManager.isWXAppInstalled()) {
            wxManager.sendAuthRequest("snsapi_userinfo", new AuthCallback() {
                @Override
                public void onAuthResult(int errCode, String errMsg, String code) {
                    // An errCode of 0 means the authorization code is usable. It is sent as an
                    // SLoginReq with type 2 to DoLoginEgame, which exchanges it for an
                    // AssistantAccount.
                    if (errCode == 0) {
                        SLoginReq request = new SLoginReq(2, code,
                                "", "",
                                0L, "YOUR_WX_APP_ID");
                        new DoLoginEgame(request).execute().subscribe(new Consumer<AssistantAccount>() {
                            @Override
                            public void accept(AssistantAccount account) throws Exception {
                                LiveLog.debug(TAG, "weixin get ticket success uid=" + account.getUid());
                                // A returned account that AccountUtil.isSameAccount rejects ends
                                // the flow with a toast only. No AccountEvent is posted in that
                                // case.
                                if (!AccountUtil.isSameAccount(account)) {
                                    Toast.makeText(LiveAssistantApplication.getInstance(), "登录失败:账号不一致", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                loginWithEgameAccount(account);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LiveLog.warn(TAG, throwable, "weixin login error");
                                // A failed exchange posts a login event with type 2 and code 101,
                                // the same code the other failure paths in this class use.
                                EventBus.getInstance().post(new AccountEvent(AccountEvent.TYPE_LOGIN, 2, 101));
                            }
                        });
                    } else {
                        LiveLog.warn(TAG, "weixin login error errcode=" + errCode + ",errmsg=" + errMsg);
                        // A non-zero WeChat errCode is forwarded unchanged as the event's code.
                        EventBus.getInstance().post(new AccountEvent(AccountEvent.TYPE_LOGIN, 2, errCode));
                    }

                }
            });
        } else {
            Toast.makeText(LiveAssistantApplication.getInstance(), "微信未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 使用账号的accesstoken进行校验拿到用户资料，成功后更新绑定账号信息，发送登录事件，
     * 按需跳转到主页
     */
    private void loginWithEgameAccount(final AssistantAccount account) {
        // The account is authenticated asynchronously, and a UserProfile is delivered to
        // onSuccess. Only a non-null profile completes the login; a null profile is treated like a
        // failure.
        AccountAuthHelper.INSTANCE.sendAuthRequest(account, new AccountAuthHelper.AccountAuthListener() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                LiveLog.debug(TAG, "account: egameAccountAuth get userProfile success uid=" + account.getUid());
                if (userProfile != null) {
                    // Every stored game binding for this uid gets the new access token and expiry
                    // copied onto it and persisted. Null entries are skipped, and an empty or
                    // missing list does nothing.
                    List<GameBindAccountInfo> list = GameAccountManager.INSTANCE.getGameBindInfosFromDB(account.getUid());
                    if (!EmptyUtil.isEmptyCollection(list)) {
                        for (GameBindAccountInfo info : list) {
                            if (info != null) {
                                info.bindAccessToken = account.accessToken;
                                info.bindExpires = account.expires;
                                GameAccountManager.INSTANCE.updateGameBindInfo(info);
                            }
                        }
                    }

                    LiveLog.debug(TAG, "account: egameAccountAuth login success uid=", account.getUid());
                    // Code 0 marks a successful login for the account's own login type, and the
                    // failure paths below use 101 instead.
                    EventBus.getInstance().post(new AccountEvent(AccountEvent.TYPE_LOGIN, account.getLoginType(), 0));
                    if (isClearLogin) {
                        ActivityUtils.startMainActivity(LoginActivity.this);
                    }
                    finish();
                } else {
                    // With a null profile, the failure event is posted without a toast, and the
                    // screen stays open.
                    LiveLog.error(TAG, "account: egameAccountAuth get userProfile null");
                    EventBus.getInstance().post(new AccountEvent(AccountEvent.TYPE_LOGIN, account.getLoginType(), 101));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg, Throwable throwable) {
                // Auth failures post code 101 and show errMsg in a long toast. The screen stays
                // open so the user can retry.
                EventBus.getInstance().post(new AccountEvent(AccountEvent.TYPE_LOGIN, account.getLoginType(), 101));
                Toast.makeText(LiveAssistantApplication.getInstance(), "登录失败:" + errMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
