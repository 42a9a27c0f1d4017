/*
 * Static helpers around the account held by AccountManager. Most accessors read a field of the
 * current Account or of its UserProfile and fall back to "", 0, null or a default text when there
 * is no account or it is not an AssistantAccount. The class also builds the SUidSession header,
 * refreshes the profile through AccountAuthHelper, and logs out: it sends a server logout, resets
 * the manager and several caches, then posts a logout event. Shared static state is the loggingOut
 * flag, the skipAccountCheck switch for isSameAccount, and currentAccount, a saved account that
 * getUidSession prefers over the manager's.
 */
package com.tencent.liveassistant.account;

import android.net.Uri;

import com.tencent.liveassistant.config.GrayFeaturesManager;
import com.tencent.liveassistant.data.AccountAuthHelper;
import com.tencent.liveassistant.data.UserConfigLoader;
import com.tencent.liveassistant.network.LogoutRequest;
import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.jaltalor.component.wns.WnsManager;
import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.jaltalor.live.protocol.JaltaLorSession.SUidSession;
import com.tencent.jaltalor.live.protocol.JaltaLorXgToken.SLogOutRsp;

import io.reactivex.functions.Consumer;
import account.security.Account;
import app.util.EmptyUtil;
import app.util.EventBus;
import app.media.LiveLog;
import app.media.LiveMonitor;

public final class AccountUtil {
    
    private static final String TAG = "AccountUtil";
    /**
     * Volatile so a write on one thread is seen by others; only markForceLogout sets it, and
     * nothing in this class clears it.
     */
    private static volatile boolean loggingOut = false;
    private static volatile boolean skipAccountCheck = false;

    /**
     * Set and cleared only through setCurrentAccount and clearCurrentAccount; read only by
     * getUidSession, so headers can still be built while the manager holds no account.
     */
    private static Account currentAccount;

    /**
     * Sends an auth request for the manager's current account; a non-null callback gets (0, "ok",
     * profile) on success or the error code and message with a null profile on failure.
     */
    public static void updateUserProfile(final ProfileCallback callback) {
        Account account = AccountManager.getInstance().getAccount();
        AccountAuthHelper.AccountAuthListener accountAuthListener = new AccountAuthHelper.AccountAuthListener() {

            @Override
            public void onFailed(int errorCode, String errorMessage, Throwable throwable) {
                if (callback != null) {
                    callback.onResult(errorCode, errorMessage, null);
                }
                LiveLog.warn(TAG, "updateUserProfile, onFailed, errorCode=" + errorCode + ",throwable=" + throwable);
            }

            @Override
            public void onSuccess(UserProfile accountInfo) {
                LiveLog.debug(TAG, "updateUserProfile, onSuccess");
                if (callback != null) {
                    callback.onResult(0, "ok", accountInfo);
                }
            }

        };
        AccountAuthHelper.INSTANCE.sendAuthRequest(account, accountAuthListener);
    }


    public static Account getAccount() {
        return AccountManager.getInstance().getAccount();
    }

    public static void setAccount(Account account) {
        AccountManager.getInstance().setAccount(account);
    }

    /**
     * Returns "" when there is no profile or the field is null, never null.
     */
    public static String getBannedButton() {
        UserProfile userProfile = getUserProfile();
        String bannedButton = "";
        if (userProfile != null) {
            if (userProfile.bannedButton != null) {
                bannedButton = userProfile.bannedButton;
            }
        }
        return bannedButton;
    }

    public static String getBannedJumpUrl() {
        UserProfile userProfile = getUserProfile();
        String bannedJumpUrl = "";
        if (userProfile != null) {
            if (userProfile.bannedJumpUrl != null) {
                bannedJumpUrl = userProfile.bannedJumpUrl;
            }
        }
        return bannedJumpUrl;
    }

    /**
     * Default text is returned when there is no profile or its reason is empty; otherwise the
     * reason is percent-decoded, e.g. "a%20b" becomes "a b".
     */
    public static String getBannedReason() {
        UserProfile userProfile = getUserProfile();
        String bannedReason = "您的帐号已经被封禁";
        if (userProfile != null) {
            if (!EmptyUtil.isEmpty(userProfile.bannedReason)) {
                bannedReason = Uri.decode(userProfile.bannedReason);
            }
        }
        return bannedReason;
    }

    public static String getBannedTitle() {
        UserProfile userProfile = getUserProfile();
        String bannedTitle = "";
        if (userProfile != null) {
            if (userProfile.bannedTitle != null) {
                bannedTitle = userProfile.bannedTitle;
            }
        }
        return bannedTitle;
    }

    /**
     * Returns "Unknown" for a null account and for any account that is not an AssistantAccount.
     */
    public static String getLoginName() {
        Account account = getAccount();
        String loginName;
        if (account instanceof AssistantAccount) {
            loginName = ((AssistantAccount) account).getName();
        } else {
            loginName = "Unknown";
        }
        return loginName;
    }

    /**
     * Returns 0 when there is no account; see getLoginTypeName for the known values.
     */
    public static int getLoginType() {
        int loginType = 0;
        Account account = getAccount();
        if (account != null) {
            loginType = account.getLoginType();
        }
        return loginType;
    }

    public static String getNickName() {
        String nickName = null;
        UserProfile userProfile = getUserProfile();
        if (userProfile != null) {
            nickName = userProfile.nickName;
        }
        return nickName;
    }

    /**
     * Returns "" for a non-AssistantAccount, but an AssistantAccount may return a null openId.
     */
    public static String getOpenId2() {
        String openId = "";
        Account account = getAccount();
        if (account instanceof AssistantAccount) {
            openId = ((AssistantAccount) account).getOpenId();
        }
        return openId;
    }

    public static QQAccount getQQAccount() {
        QQAccount account = null;
        Account account_ = AccountManager.getInstance().getAccount();
        if (account_ != null && account_ instanceof QQAccount) {
            account = (QQAccount) account_;
        }
        return account;
    }

    public static long getRoomId() {
        long roomId = 0;
        UserProfile userProfile = getUserProfile();
        if (userProfile != null) {
            roomId = userProfile.roomId;
        }
        return roomId;
    }

    /**
     * Only PhoneAccount has a session type; every other case yields 0.
     */
    public static int getSessionType() {
        int sessionType = 0;
        Account account = getAccount();
        if (account instanceof PhoneAccount) {
            sessionType = ((PhoneAccount)account).sessionType;
        }
        return sessionType;
    }

    public static String getToken() {
        String token = "";
        Account account = getAccount();
        if (account != null) {
            token = account.getToken();
        }
        return token;
    }

    public static long getUid() {
        long uid = 0;
        Account account = getAccount();
        if (account != null) {
            uid = account.getUid();
        }
        return uid;
    }

    /**
     * Always returns a new session. With no account its fields keep their defaults; otherwise uid
     * is set and user_type is 5. QQ accounts get login_type 1 with the QQ app id, WeChat accounts
     * get 2 with the WeChat app id, and phone accounts supply their own uid, login type, app id
     * and session type. Other account types carry only uid and user_type.
     */
    public static SUidSession getUidSession() {
        SUidSession suidSession = new SUidSession();

        // 有可能当前的account为null，需要使用保存的account
        Account account = currentAccount != null ? currentAccount : getAccount();
        if (account != null) {
            suidSession.uid = account.getUid();
            suidSession.user_type = 5;
            if (account instanceof QQAccount) {
                QQAccount qqAccount = (QQAccount) account;
                suidSession.openid = qqAccount.openId;
                suidSession.access_token = qqAccount.accessToken;
                suidSession.login_type = 1;
                suidSession.appid = "YOUR_QQ_APP_ID";
            } else if (account instanceof WXAccount) {
                WXAccount wxAccount = (WXAccount) account;
                suidSession.openid = wxAccount.openId;
                suidSession.access_token = wxAccount.accessToken;
                suidSession.login_type = 2;
                suidSession.appid = "YOUR_WX_APP_ID";
            } else if (account instanceof PhoneAccount) {
                PhoneAccount phoneAccount = (PhoneAccount) account;
                suidSession.uid = phoneAccount.getUid();
                suidSession.openid = phoneAccount.openId;
                suidSession.access_token = phoneAccount.accessToken;
                suidSession.login_type = phoneAccount.getLoginType();
                suidSession.appid = phoneAccount.getAppid();
                suidSession.session_type = phoneAccount.sessionType;
            }
        }
        return suidSession;
    }

    /**
     * Returns the account's own profile object, so changes made through it change the account;
     * null when the account is not an AssistantAccount.
     */
    public static UserProfile getUserProfile() {
        UserProfile userProfile = null;
        Account account = getAccount();

        if (account instanceof AssistantAccount) {
            AssistantAccount assistantAccount = (AssistantAccount) account;
            userProfile = assistantAccount.userProfile;
        }
        return userProfile;
    }

    public static boolean isAnchor2() {
        boolean isAnchor = false;
        Account account = getAccount();
        if (account instanceof AssistantAccount) {
            isAnchor = ((AssistantAccount) account).isAnchor();
        }
        return isAnchor;
    }

    public static boolean isLoggingOut() {
        return loggingOut;
    }

    /**
     * Only status 1 counts as normal; a missing profile counts as not normal.
     */
    public static boolean isAccountNormal() {
        UserProfile userProfile = getUserProfile();
        if (userProfile != null) {
            return userProfile.status == 1;
        }
        return false;
    }

    public static boolean isLoggedIn() {
        return AccountManager.getInstance().isLoggedIn();
    }

    public static void markForceLogout() {
        loggingOut = true;
    }

    public static void clearCurrentAccount() {
        currentAccount = null;
    }

    public static String getOpenIdOf(Account account) {
        String openId = "";
        if (account instanceof AssistantAccount) {
            openId = ((AssistantAccount) account).getOpenId();
        }
        return openId;
    }

    /**
     * Returns null for any login type other than 1 or 2, including 0 when no account is held; a
     * phone account reporting type 1 gets the QQ app id.
     */
    public static String getAppId() {
        String appid = null;
        int loginType = getLoginType();
        switch (loginType) {
            case 2:
                appid = "YOUR_WX_APP_ID";
                break;
            case 1:
                appid = "YOUR_QQ_APP_ID";
                break;
        }
        return appid;
    }

    public static void setCurrentAccount(Account account) {
        currentAccount = account;
    }

    /** The signed-in account (none after logout), which the web process is sent. */
    public static Account getCurrentAccount() {
        // Reads the manager's account, not the currentAccount field that getUidSession prefers.
        return getAccount();
    }

    /**
     * The uid is read before the manager is cleared, since clearing drops the account. The server
     * logout is sent only for a nonzero uid and is not awaited; its result is only logged, and
     * local cleanup runs whether it succeeds or not.
     */
    public static void logout(boolean fromUser) {
        LiveLog.info(TAG, "account: logout, fromUser=" + fromUser);
        long uid = getUid();
        long wid = WnsManager.getInstance().getServerTime();
        if (uid != 0) {
            LiveLog.info(TAG, "account: wns logout uid = " + uid + ", wid = " + wid);
            new LogoutRequest(uid, wid).execute()
                    .subscribe(new Consumer<SLogOutRsp>() {
                                   @Override
                                   public void accept(SLogOutRsp sLogOutRsp) {
                                       LiveLog.info(TAG, "wns logout success");
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    LiveLog.warn(TAG, "account: wns logout error = " + throwable);
                                }
                            });
        }
        AccountManager.getInstance().clear();
        //清除个性化配置信息
        UserConfigLoader.INSTANCE.reset();
        //清除pushIP
        LiveMonitor.getInstance().setPushIp((String) null);
        //清除本地缓存的灰度功能
        GrayFeaturesManager.getInstance().reset();
        // Posted after every reset so listeners see the cleared state; fromUser tells them whether
        // the user asked for the logout.
        EventBus.getInstance().post(new AccountEvent(AccountEvent.TYPE_LOGOUT,
                0, 0, fromUser));
    }

    public static void setSkipAccountCheck(boolean skipAccountCheck) {
        AccountUtil.skipAccountCheck = skipAccountCheck;
    }

    /**
     * Compares the openIds of the current account and target; when neither is an AssistantAccount
     * both are "" and the result is true.
     */
    public static boolean isSameAccount(Account target) {
        if (skipAccountCheck) {
            return true;
        }
        return getOpenIdOf(getAccount()).equals(getOpenIdOf(target));
    }

    /**
     * Names of the account login types for logs: 1 QQ (also the phone account), 2 WeChat.
     */
    public static String getLoginTypeName(int loginType) {
        switch (loginType) {
            case 1:
                return "qq";
            case 2:
                return "wx";
            default:
                // Any other value is returned as its decimal text, e.g. 0 gives "0".
                return String.valueOf(loginType);
        }
    }

    /**
     * retCode is 0 with a profile on success; otherwise it is the auth error code with a null
     * profile.
     */
    public interface ProfileCallback {
        void onResult(int retCode, String errorMessage, UserProfile accountProfile);
    }
}
