/*
 * Authenticates with an authorization code. The code is validated, hashed to a uin, and registered
 * with AuthManager as a client. A secret channel is attempted, and requestAuth with mode 0 follows
 * after the channel ticket is stored, or at once. The reply client's b2ticket is stored under the
 * reply uin and under a second key chosen by the active flag. The open-id number becomes the uin
 * given to sendAuthResult, and any failure in handling the reply becomes code 601.
 */
package app.login.auth;

import android.os.Bundle;

import account.login.args.AuthCallback;
import account.login.args.BaseArgs.AuthArgs;
import app.log.Logger;
import app.login.errors.Ticket;
import app.login.errors.UidInfo;
import app.wns.request.ResponseListener;
import app.oauth.OAuthClient;
import app.oauth.OAuthExtraClient;
import app.wns.account.ticket.TicketStore;
import app.wns.base.util.network.NetworkUtil;

public class WeChatOAuthHelper extends SecretAuthHelper {

  private static final BaseAuthHelper instance = new WeChatOAuthHelper();

  public static BaseAuthHelper getInstance() {
    return instance;
  }

  public static final String TAG = "WeChatOAuthHelper";

  @Override
  public int authenticate(final AuthArgs args, final AuthCallback callback) {
    if (args == null || args.getCode() == null
        || args.getCode().length() < 1) {
      sendAuthError(callback, 0, 522, "");
      return -1;
    }
    if (!NetworkUtil.isNetworkAvailable()) {
      sendAuthError(callback, 0, 519, "");
      return -1;
    }

    final String code = args.getCode();
    final int type = args.getLoginType();
    final OAuthClient client = new OAuthExtraClient();
    client.setClientId(code);
    client.setType(type);
    // hashToUin turns the code into the uin used for UidInfo, the secret channel and requestAuth.
    final long uin = hashToUin(code);
    {
      UidInfo uidInfo = new UidInfo(code, uin);
      client.setAccountInfo(uidInfo);
    }
    AuthManager.getInstance().saveClient(code, client);

    final ResponseListener resultListener = new ResponseListener() {

        @Override
        public void onResult(long lUin, final int iResult, Object obj, boolean secret, Bundle state) {
          try {
            // The reply client is used as received, with no fields copied from the local client,
            // so its own clientId is the key for re-registration and hashing.
            OAuthExtraClient client = (OAuthExtraClient) obj;
            // only whether a ticket value arrived is logged, never the value itself
            Logger.warn(TAG, "b2ticket present="
                + (((Ticket) client.getExtra("b2ticket")).getValue() != null));
            TicketStore.saveTicket(lUin, (Ticket) client.getExtra("b2ticket"), type);
            if (client.active) {
              TicketStore.saveTicket(client.getExpireTime(),
                  (Ticket) client.getExtra("b2ticket"), type);
            } else {
              // For an inactive client the open id becomes the hashed client id, and that number
              // is the second ticket key.
              client.setOpenId(String.valueOf(hashToUin(client.clientId)));
              TicketStore.saveTicket(Long.valueOf(client.getOpenId()),
                  (Ticket) client.getExtra("b2ticket"), type);
            }
            // The open id is parsed into the expire-time field, and that value is the uin passed
            // to sendAuthResult below.
            client.setExpireTime(Long.valueOf(client.getOpenId()));
            client.setType(type);

            AuthManager.getInstance().saveClient(client.clientId, client);

            // extraBusiCode must be numeric text; otherwise parsing throws and the catch reports
            // 601.
            sendAuthResult(callback, client.getExpireTime(), iResult,
                client.getExtra("extraBusiBuff"),
                Integer.valueOf(client.getExtra("extraBusiCode").toString()));
          } catch (Exception e) {
            Logger.error(TAG, "auth failed", e);
            sendAuthError(callback, lUin, 601, "");
          }
        }

        @Override
        public void onError(long lUin, int errCode, String errMsg, Bundle state) {
          sendAuthError(callback, lUin, errCode, errMsg);
        }

        @Override
        public void onPush(long lUin, boolean push, byte[] buff) {}
      };

    final byte[] busiBuff = args.getBusiBuff();
    ResponseListener secretListener = new ResponseListener() {

        @Override
        public void onResult(long lUin, int iResult, Object obj, boolean secret, Bundle state) {
          TicketStore.saveTicket(lUin, (Ticket) obj, true);
          // The auth request goes out in mode 0, only after the channel ticket is saved.
          requestAuth(0, code, uin, resultListener, type, busiBuff);
        }

        @Override
        public void onError(long lUin, int errCode, String errMsg, Bundle state) {
          sendAuthError(callback, lUin, errCode, errMsg);
        }

        @Override
        public void onPush(long lUin, boolean cmd, byte[] buff) {}
      };

    if (!startSecretChannel(code, uin, secretListener)) {
      requestAuth(0, code, uin, resultListener, type, busiBuff);
    }
    return 0;
  }

}
