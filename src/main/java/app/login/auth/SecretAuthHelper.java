/*
 * Request and callback plumbing for the login helpers that authenticate against the server by
 * business id or uin. The three request builders each set a timeout from the RequestTimeout pref,
 * 60000 ms by default, attach the listener and hand the request to LoginManager without checking
 * the send result. sendAuthResult and sendAuthError turn outcomes into ExtraResult bundles for the
 * AuthCallback.
 */
package app.login.auth;

import android.os.RemoteException;

import app.login.errors.AccountInfo;
import app.login.errors.AccountRecord;
import app.login.errors.ErrorMessages;
import app.wns.request.BaseRequest;
import app.wns.request.GetUidByBusiIdRequest;
import app.wns.request.NoUinRequest;
import app.wns.request.OAuthGetB2Request;
import app.wns.request.ResponseListener;
import account.login.args.AuthCallback;
import account.login.args.BaseArgs.ExtraResult;
import app.core.wns.config.AppConfig;
import app.log.Logger;
import app.net.session.LoginManager;
import app.wns.account.ticket.TicketStore;
import com.tencent.wns.openssl.OpenSSLNative;
import com.tencent.wns.service.NetworkService;

public abstract class SecretAuthHelper extends BaseAuthHelper {
    /**
     * Sends only when OpenSSLNative reports ready; true means the request was passed on, not that
     * it succeeded.
     */
    protected boolean startSecretChannel(String busiID, long uin,
                                         ResponseListener l) {
        Logger.info(TAG, "buildSecretChannel with id=" + busiID);
        if (OpenSSLNative.isReady()) {
            int timeout = (int) AppConfig.getInstance().getPrefs().getLong("RequestTimeout", 60000L);
            BaseRequest req = new NoUinRequest(busiID, uin);
            req.setTimeout(timeout);
            req.setResponseListener(l);
            LoginManager.getInstance().sendRequest(req);
            return true;
        }
        return false;

    }

    protected void requestAuth(int seq, String busiID, long uin,
                               ResponseListener l, int loginType, byte[] wt_unionid) {
        BaseRequest req = new GetUidByBusiIdRequest(seq, busiID,
                uin, loginType, wt_unionid);
        int rto = (int) AppConfig.getInstance().getPrefs().getLong("RequestTimeout", 60000L);
        req.setTimeout(rto);
        req.setResponseListener(l);
        LoginManager.getInstance().sendRequest(req);
    }

    protected void requestSession(long uin, ResponseListener l) {
        BaseRequest req = new OAuthGetB2Request(uin);
        int rto = (int) AppConfig.getInstance().getPrefs().getLong("RequestTimeout", 60000L);
        req.setTimeout(rto);
        req.setResponseListener(l);
        LoginManager.getInstance().sendRequest(req);
    }

    /**
     * Looks the account up by the decimal uin. If found, the bundle gets rspCode as biz code and
     * busiCode as result code, and its account info is then set again from TicketStore for that
     * uin. The stored AccountRecord and the buffer are added, and NetworkService is told of the
     * sign-in. No account gives code 581. busiBuff must be a byte array or null.
     */
    protected void sendAuthResult(AuthCallback cb, long uin,
                                  int busiCode, Object busiBuff, int rspCode) {
        if (cb != null) {
            try {
                AccountInfo ai = AuthManager.getInstance()
                        .getAccountInfo(String.valueOf(uin));
                ExtraResult result = new ExtraResult();
                if (ai != null) {

                    result.setBizResultCode(rspCode);
                    result.setAccountInfo(ai);

                    result.setResultCode(busiCode);

                    result.setAccountInfo(TicketStore.getAccountInfo(ai.getUinLong()));
                    Logger.info(TAG, "auth result:" + ai.toString());

                    AccountRecord user = AuthManager.getInstance().getUserInfo(String.valueOf(uin));
                    result.setAccountRecord(user);
                    result.setBizBuffer(busiBuff != null ? (byte[]) busiBuff : null);
                    NetworkService.instance.onSignedIn(ai.getAccountId(), ai.getLoginType());
                    Logger.info(TAG, "auth result userInfo:" + (user != null ? user.toString() : null) + ",bizCode=" + rspCode);
                } else {
                    result.setResultCode(581);
                    result.setErrorMessage("wtf");
                }
                cb.onResult(result.getBundle());
            } catch (RemoteException e) {
                Logger.error(TAG, "", e);
            }
        }
    }

    /**
     * The message comes from ErrorMessages for the code, and reason goes only to the log. The
     * sampled failure report runs only when a callback exists and its call did not throw.
     */
    protected void sendAuthError(AuthCallback cb, long uin, int busiCode,
                                 String reason) {
        if (cb != null) {
            try {
                Logger.error(TAG, "auth failed, errCode=" + busiCode
                        + ", errMsg=" + reason);
                ExtraResult result = new ExtraResult();
                result.setResultCode(busiCode);
                String msg = ErrorMessages.getReLoginMessage(busiCode);
                result.setErrorMessage(msg);
                cb.onResult(result.getBundle());
                reportLoginFail(uin);
            } catch (RemoteException e) {
                Logger.error(TAG, "", e);
            }
        }
    }

}
