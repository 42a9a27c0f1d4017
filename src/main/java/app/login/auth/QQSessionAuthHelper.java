/*
 * Authenticates with a session code and does not use a secret channel. It checks the code and the
 * network, reporting a failure straight to the callback as an ExtraResult bundle. It looks up the
 * uin stored in TicketStore for the code, registers a client under the code, and sends requestAuth
 * with mode 1. The reply client's b2ticket is stored under the reply uin, and that uin becomes its
 * open id when inactive and its expire time. The client is registered again under the code and the
 * result goes to sendAuthResult.
 */
package app.login.auth;

import android.os.RemoteException;

import android.os.Bundle;

import account.login.args.AuthCallback;
import account.login.args.BaseArgs;
import account.login.args.BaseArgs.AuthArgs;
import account.login.args.BaseArgs.ExtraResult;
import app.log.Logger;
import app.login.errors.Ticket;
import app.login.errors.UidInfo;
import app.wns.request.ResponseListener;
import app.oauth.OAuthClient;
import app.oauth.OAuthExtraClient;
import app.wns.account.ticket.TicketStore;
import app.wns.base.util.network.NetworkUtil;

public class QQSessionAuthHelper extends SecretAuthHelper {

  private static final BaseAuthHelper instance = new QQSessionAuthHelper();

  public static BaseAuthHelper getInstance() {
    return instance;
  }

  public static final String TAG = "QQAuthHelper";

  @Override
  public int authenticate(final AuthArgs args, final AuthCallback callback) {
    // Validation failures build the result bundle here rather than calling sendAuthError; a
    // RemoteException from the callback is dropped and -1 is still returned.
    if (args == null || args.getCode() == null
        || args.getCode().length() < 1) {
      ExtraResult result = new BaseArgs.ExtraResult();
      result.setResultCode(522);
      if (callback != null)
        try { callback.onResult(result.getBundle()); } catch (RemoteException ignored) { }
      return -1;
    }
    if (!NetworkUtil.isNetworkAvailable()) {
      ExtraResult result = new BaseArgs.ExtraResult();
      result.setResultCode(519);
      if (callback != null)
        try { callback.onResult(result.getBundle()); } catch (RemoteException ignored) { }
      return -1;
    }

    final String code = args.getCode();
    // The uin is whatever TicketStore has stored for this code.
    final long uin = TicketStore.getUin(code);
    final int type = args.getLoginType();
    OAuthClient client = new OAuthExtraClient();
    client.setClientId(code);
    client.setType(type);
    {
      UidInfo uidInfo = new UidInfo(code, uin);
      client.setAccountInfo(uidInfo);
    }
    AuthManager.getInstance().saveClient(code, client);

    requestAuth(1, code, uin, new ResponseListener() {

        @Override
        public void onResult(long lUin, int iResult, Object obj, boolean secret, Bundle state) {
          // This handler has no try/catch, so a reply that is not an OAuthExtraClient, or a
          // missing extra, throws out of onResult.
          OAuthExtraClient client = (OAuthExtraClient) obj;
          // Resetting the client id to the code makes the later saveClient replace the entry
          // registered before the request.
          client.clientId = code;
          // only whether a ticket value arrived is logged, never the value itself
          Logger.warn(TAG, "b2ticket present="
              + (((Ticket) client.getExtra("b2ticket")).getValue() != null));
          // All three saveTicket calls use the reply uin, so the active flag only decides whether
          // the open id is overwritten.
          TicketStore.saveTicket(lUin, (Ticket) client.getExtra("b2ticket"), type);
          if (client.active) {
            TicketStore.saveTicket(lUin, (Ticket) client.getExtra("b2ticket"), type);
          } else {
            client.setOpenId(String.valueOf(lUin));
            TicketStore.saveTicket(lUin, (Ticket) client.getExtra("b2ticket"), type);
          }
          client.setExpireTime(lUin);
          client.setType(type);
          AuthManager.getInstance().saveClient(client.clientId, client);
          // Looked up by lUin, which the client above now carries as its expire time.
          sendAuthResult(callback, lUin, iResult, client.getExtra("extraBusiBuff"),
              Integer.valueOf(client.getExtra("extraBusiCode").toString()));
        }

        @Override
        public void onPush(long lUin, boolean push, byte[] buff) {}

        // onError is empty, so a failed request never reaches the callback from this listener.
        @Override
        public void onError(long lUin, int errCode, String errMsg, Bundle state) {}
      }, type, null);

    return 0;
  }

}
