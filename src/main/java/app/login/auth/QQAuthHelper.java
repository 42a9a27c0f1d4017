package app.login.auth;

import android.os.RemoteException;

import android.os.Bundle;

import app.wns.base.util.network.NetworkUtil;
import app.login.errors.Ticket;
import app.login.errors.UserInfo2;
import app.wns.request.ResponseListener;
import account.login.args.AuthCallback;
import account.login.args.BaseArgs.AuthArgs;
import account.login.args.BaseArgs.ExtraResult;
import app.log.Logger;
import app.oauth.OAuthClient;
import app.oauth.OAuthExtraClient;
import app.wns.account.ticket.TicketStore;

/**
 * Login through a code. A client is saved under the code with a provisional uin from
 * hashToUin(code), then replaced when the server answers.
 */
public class QQAuthHelper extends SecretAuthHelper {
    public static final String TAG = "QQAuthHelper";
    private static final BaseAuthHelper INSTANCE = new QQAuthHelper();

    public static BaseAuthHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public int authenticate(final AuthArgs as, final AuthCallback cb) {
        final ExtraResult result = new ExtraResult();
        // 1.检验参数
        if (as == null || as.getCode() == null || as.getCode().length() < 1) {
            // A null or empty code fails with 522 before any request is sent.
            result.setResultCode(522);
            if (cb != null) {
                try { cb.onResult(result.getBundle()); } catch (RemoteException ignored) { }
            }
            return -1;

        }
        // 2.检查网络
        if (!NetworkUtil.isNetworkAvailable()) {
            result.setResultCode(519);
            if (cb != null) {
                try { cb.onResult(result.getBundle()); } catch (RemoteException ignored) { }
            }
            return -1;
        }
        final String code = as.getCode();
        final long uin = hashToUin(code);
        final int loginType = as.getLoginType();
        OAuthClient client = new OAuthExtraClient();
        client.setClientId(code);
        client.setType(loginType);
        UserInfo2 u = new UserInfo2(code, uin);
        client.setAccountInfo(u);
        // The client is saved before the request, so the code resolves to a client while the
        // request is in flight.
        AuthManager.getInstance().saveClient(code, client);
        requestAuth(0, code, uin, new ResponseListener() {
            @Override
            public void onResult(long uin, int ret, Object rspData,
                                 boolean push, Bundle extra) {
                try {
                    /**
                     * 传递 OAuthExtraClient
                     */
                    OAuthExtraClient oauthClient = (OAuthExtraClient) rspData;
                    Logger.verbose(TAG, "b2ticket=" + (((Ticket) oauthClient.getExtra("b2ticket")).getKeyA() != null ? "<hidden>" : null));
                    // The ticket goes under the provisional uin and also under the final one. The
                    // final uin is the server's uin if the client is active; otherwise it is a
                    // hash of the client id, which also becomes the open id.
                    TicketStore.saveTicket(uin,
                            (Ticket) oauthClient.getExtra("b2ticket"), loginType);
                    if (oauthClient.active) {
                        TicketStore.saveTicket(oauthClient.getExpireTime(),
                                (Ticket) oauthClient.getExtra("b2ticket"), loginType);
                    } else {
                        oauthClient.setOpenId(String.valueOf(hashToUin(
                                oauthClient.clientId)));
                        TicketStore.saveTicket(
                                Long.valueOf(oauthClient.getOpenId()),
                                (Ticket) oauthClient.getExtra("b2ticket"), loginType);
                    }
                    // The open id must parse as a long. If it does not, the catch reports 601, as
                    // it does for a failed cast or a missing extra.
                    oauthClient.setExpireTime(Long.valueOf(oauthClient.getOpenId()));
                    oauthClient.setType(loginType);
                    oauthClient.setClientId(code);

                    // saveClient drops the provisional entry under the code and stores the final
                    // client.
                    AuthManager.getInstance().saveClient(code, oauthClient);

                    // ret is passed as busiCode and extraBusiCode as rspCode. The account is
                    // looked up by the final uin.
                    sendAuthResult(cb, oauthClient.getExpireTime(), ret,
                            oauthClient.getExtra("extraBusiBuff"),
                            Integer.valueOf(oauthClient.getExtra("extraBusiCode").toString()).intValue());

                } catch (Exception e) {
                    Logger.warn(TAG, "auth failed", e);
                    sendAuthError(cb, uin, 601, "");
                }

            }

            @Override
            public void onPush(long uin, boolean isExtra, byte[] buff) {

            }

            @Override
            public void onError(long uin, int code, String msg, Bundle extra) {

            }
        }, loginType, null);
        // Always returns 0, because the outcome comes only through the listener.
        return 0;
    }

}
