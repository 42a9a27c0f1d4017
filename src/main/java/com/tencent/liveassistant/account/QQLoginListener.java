/*
 * Receives the QQ SDK login result and turns a successful response into a stored account. A
 * response with ret 0 is parsed into a QQAccount with an absolute expiry and checked against the
 * current account. It is then sent to AccountAuthHelper and, once that succeeds, exchanged through
 * GetSkey for the account that is saved. Outcomes are announced through TYPE_LOGIN AccountEvents
 * on the EventBus and through ReportEvents. The optional LoginCallback fires on full success.
 */
package com.tencent.liveassistant.account;

import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.data.AccountAuthHelper;
import com.tencent.liveassistant.network.GetSkey;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.util.EventBus;
import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class QQLoginListener implements IUiListener {
    public static final String TAG = "Account.QQLoginListener";
    /**
     * Set through QQLoginAgent and cleared after it fires, so each setCallback covers one
     * successful login.
     */
    LoginCallback callback;
    public void setCallback(LoginCallback callback){
        this.callback=callback;
    }

    @Override
    public void onCancel() {
        LiveLog.info(TAG, "login, onCancel");

        // Cancel posts an AccountEvent with code 100, but sends no report event and shows no
        // toast.
        AccountEvent event = new AccountEvent(AccountEvent.TYPE_LOGIN, 1, 100);
        EventBus.getInstance().post(event);
    }

    @Override
    public void onComplete(Object response) {
        LiveLog.info(TAG, "account: login, onComplete");

        // A null or non-JSON response is ignored: no toast, event or report follows.
        if (null != response && response instanceof JSONObject) {
            try {
                final JSONObject responseJson = (JSONObject) response;

                // getInt throws if ret is missing, and the catch below turns that into code 110.
                // The other fields use opt getters and fall back to empty or zero.
                int ret = responseJson.getInt("ret");
                if (ret == 0) {

                    ReportEvent re = new ReportEvent("100010103");
                    AssistantReportUtil.reportEvent(re);

                    final QQAccount qqAccount = new QQAccount();
                    qqAccount.openId = responseJson.optString("openid");
                    qqAccount.accessToken = responseJson.optString("access_token");
                    // expiresTime keeps the relative lifetime from the response, and expires below
                    // turns it into absolute seconds. For example, a current time of 1,000,000 s
                    // with expires_in 7,200 gives 1,007,200.
                    qqAccount.expiresTime = responseJson.optLong("expires_in");    // 有效时间
                    // 当前时间 + 有效时间
                    qqAccount.expires = System.currentTimeMillis() / 1000 + responseJson.optLong("expires_in");
                    qqAccount.payToken = responseJson.optString("pay_token");
                    qqAccount.pf = responseJson.optString("pf");
                    qqAccount.pfKey = responseJson.optString("pfkey");
                    qqAccount.loginCost = responseJson.optInt("login_cost");

                    // A login for an account other than the one AccountUtil expects stops here
                    // with a toast; no AccountEvent or report is sent on this path.
                    if (!AccountUtil.isSameAccount(qqAccount)) {
                        LiveLog.error(TAG, "account: 账号不一致");
                        Toast.makeText(LiveAssistantApplication.getInstance(), "登录失败:账号不一致", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    LiveLog.debug(TAG, "account: qq login expires =" + qqAccount.expires + ",expiresTime = " + qqAccount.expiresTime);

                    // 登录主站
                    AccountAuthHelper.INSTANCE.sendAuthRequest(qqAccount, new AccountAuthHelper.AccountAuthListener() {
                        @Override
                        public void onFailed(int errorCode, String errorMsg, Throwable throwable) {
                            LiveLog.info(TAG, "account: qq login error, response failure, errorCode=" + errorCode + ", errorMsg=" + errorMsg + ",throwable=" + throwable);

                            AccountEvent event = new AccountEvent(AccountEvent.TYPE_LOGIN, 1, 101);
                            EventBus.getInstance().post(event);

                            Toast.makeText(LiveAssistantApplication.getInstance(), "登录失败:" + errorMsg, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(UserProfile userProfile) {

                            GetSkey setSkey = new GetSkey(qqAccount);
                            setSkey.execute().subscribe(new Consumer<QQAccount>() {
                                                    @Override
                                                    public void accept(QQAccount qqAccount) throws Exception {
                                                        if (qqAccount != null) {
                                                            LiveLog.debug(TAG, "account: get skey success");


                                                            // The account is stored before the success event
                                                            // with code 0 is posted, so receivers of that event
                                                            // that read AccountUtil see the new account.
                                                            AccountUtil.setAccount(qqAccount);
                                                            AccountUtil.markForceLogout();

                                                            LiveLog.debug(TAG, "account: qq login success uid=", qqAccount.getUid());

                                                            /**
                                                             * 上报登录成功的事件
                                                             */
                                                            AccountEvent event = new AccountEvent(AccountEvent.TYPE_LOGIN, 1, 0);
                                                            EventBus.getInstance().post(event);

                                                            if (callback != null) {
                                                                callback.onLoginSuccess();
                                                                callback = null;
                                                            }

                                                        } else {
                                                            LiveLog.error(TAG, "account: get skey account null");

                                                            AccountEvent event = new AccountEvent(AccountEvent.TYPE_LOGIN, 1, 101);
                                                            EventBus.getInstance().post(event);

                                                            Toast.makeText(LiveAssistantApplication.getInstance(), "登录失败:skey获取失败", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        LiveLog.info(TAG, "account: get skey failed", throwable);
                                                        // The message stays empty when the throwable is
                                                        // null, and the toast then shows only the fixed
                                                        // text.
                                                        String error = "";
                                                        if (throwable != null) {
                                                            error = throwable.getMessage();
                                                        }

                                                        AccountEvent event = new AccountEvent(AccountEvent.TYPE_LOGIN, 1, 101);
                                                        EventBus.getInstance().post(event);

                                                        Toast.makeText(LiveAssistantApplication.getInstance(), "登录失败:skey获取失败" + error, Toast.LENGTH_LONG).show();
                                                    }
                                                });
                        }
                    });

                } else {
                    // A non-zero ret posts code 110 and a report whose result code is "sdk-"
                    // followed by ret, so ret 3 gives sdk-3.
                    Toast.makeText(LiveAssistantApplication.getInstance(), "登录失败", Toast.LENGTH_SHORT).show();
                    LiveLog.warn(TAG, "account: login, sdk return error, ret=" + ret);

                    // 回调返回ret非0
                    AccountEvent event = new AccountEvent(AccountEvent.TYPE_LOGIN, 1, 110);
                    EventBus.getInstance().post(event);

                    ReportEvent re = new ReportEvent("100010104");
                    re.resultCode = "sdk-" + ret;
                    AssistantReportUtil.reportEvent(re);
                }

            } catch (Exception e) {
                // Catches anything thrown while parsing or while starting the auth request,
                // including a JSONException from getInt. It posts code 110 and reports the
                // exception message.
                Toast.makeText(LiveAssistantApplication.getInstance(), "登录失败", Toast.LENGTH_SHORT).show();
                LiveLog.info(TAG, "account: login, onComplete, error", e);


                // 解析异常
                AccountEvent event = new AccountEvent(AccountEvent.TYPE_LOGIN, 1, 110);
                EventBus.getInstance().post(event);

                ReportEvent re = new ReportEvent("100010104");
                re.resultCode = e.getMessage();
                AssistantReportUtil.reportEvent(re);
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        // Unlike the other failures, an SDK error posts no AccountEvent. It shows a toast and
        // sends a report whose result code is the error message, or "sdk error" when uiError is
        // null.
        Toast.makeText(LiveAssistantApplication.getInstance(), "登录失败", Toast.LENGTH_SHORT).show();
        LiveLog.warn(TAG, "account: login, onError");

        if (null != uiError) {
            LiveLog.warn(TAG, "account: login, error code=" + uiError.errorCode + ", detail=" + uiError.errorDetail + ", msg=" + uiError.errorMessage);
        }

        /**
         * 上报登录错误的事件
         */
        ReportEvent re = new ReportEvent("100010104");
        re.resultCode = (null != uiError) ? uiError.errorMessage : "sdk error";
        AssistantReportUtil.reportEvent(re);
    }

    /**
     * Passed in through QQLoginAgent.setLoginCallback; it is called only on the path that saves
     * the account and posts code 0.
     */
    public interface LoginCallback {
        void onLoginSuccess();
    }
}
