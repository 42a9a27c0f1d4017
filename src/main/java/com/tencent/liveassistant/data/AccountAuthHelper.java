/*
 * Checks an account by fetching its user profile with GetUserProfileTask and reports the result
 * through AccountAuthListener. The account becomes the AccountUtil current account before the
 * request, so the request runs as that account. On success the profile and uid are copied into an
 * AssistantAccount, and AccountManager takes the account as current before onSuccess runs.
 */
package com.tencent.liveassistant.data;

import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.AssistantAccount;

import account.security.Account;
import app.live.request.GetUserProfileTask;
import app.media.LiveLog;
import io.reactivex.functions.Consumer;

/**
 * 用账号的票据向后台校验并拿到用户资料：请求期间该账号作为会话账号，成功后资料写入账号，
 * 账号成为当前账号（保存到本地由调用方决定）。
 */
public class AccountAuthHelper {

    private static final String TAG = "AccountAuthHelper";

    public static final AccountAuthHelper INSTANCE = new AccountAuthHelper();

    public interface AccountAuthListener {
        void onSuccess(UserProfile userProfile);

        void onFailed(int errCode, String errMsg, Throwable throwable);
    }

    public void sendAuthRequest(final Account account, final AccountAuthListener listener) {
        // This must come before the request, which is made as the current account.
        AccountUtil.setCurrentAccount(account);
        new GetUserProfileTask().execute().subscribe(new Consumer<UserProfile>() {
            @Override
            public void accept(UserProfile userProfile) {
                LiveLog.debug(TAG, "account auth success");
                // For other Account types, or a null profile, nothing is copied; the account is
                // still made current, and onSuccess may receive null.
                if (account instanceof AssistantAccount && userProfile != null) {
                    ((AssistantAccount) account).userProfile = userProfile;
                    account.setUid(userProfile.uid);
                }
                AccountManager.getInstance().setCurrentAccount(account);
                listener.onSuccess(userProfile);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.warn(TAG, "account auth failed: " + throwable);
                if (throwable instanceof WnsException) {
                    WnsException e = (WnsException) throwable;
                    listener.onFailed(e.getErrorCode(), e.getErrorMsg(), throwable);
                } else {
                    // Errors other than WnsException report code -1, and a null message becomes
                    // "null".
                    listener.onFailed(-1, String.valueOf(throwable.getMessage()), throwable);
                }
            }
        });
    }
}
