/*
 * Authenticates a login that arrives with an openid, an access token and an expiry in seconds. It
 * checks the arguments and the network, builds an OAuthExtraClient, and registers it with
 * AuthManager under the openid before any request is sent. It then tries a secret channel;
 * requestAuth with mode 1 is sent once the channel ticket is stored, or at once when
 * startSecretChannel returns false. The server's reply client is merged with the local one, and
 * its b2ticket goes into TicketStore. The client is registered again, and the outcome reaches the
 * callback through sendAuthResult or sendAuthError.
 */
package app.login.auth;

import android.os.Bundle;

import account.login.args.AuthCallback;
import account.login.args.BaseArgs.AuthArgs;
import app.log.Logger;
import app.login.errors.Ticket;
import app.login.errors.UidInfo;
import app.wns.request.ResponseListener;
import app.oauth.OAuthExtraClient;
import app.oauth.OAuthToken;
import app.wns.account.ticket.TicketStore;
import app.wns.base.util.network.NetworkUtil;

public class QQOAuthHelper extends SecretAuthHelper {

  /**
   * One shared instance is handed out by getInstance; each call keeps its own data in the
   * listeners it builds, not in fields of this class.
   */
  private static final BaseAuthHelper instance = new QQOAuthHelper();

  public static BaseAuthHelper getInstance() {
    return instance;
  }

  public static final String TAG = "QQOAuthHelper";

  @Override
  public int authenticate(final AuthArgs args, final AuthCallback callback) {
    // An empty token or a non-positive expiry reports code 522 with uin 0 and returns -1 before
    // anything is registered.
    if (args == null || args.getToken() == null
        || args.getToken().length() < 1 || args.getExpireTtime() <= 0) {
      sendAuthError(callback, 0, 522, "");
      return -1;
    }
    if (!NetworkUtil.isNetworkAvailable()) {
      sendAuthError(callback, 0, 519, "");
      return -1;
    }

    final String openid = args.getOpenid();
    final int type = args.getLoginType();
    final OAuthExtraClient client = new OAuthExtraClient();
    client.setClientId(openid);
    client.setType(type);
    // hashToUin derives the numeric uin used for UidInfo, the secret channel and requestAuth.
    final long uin = hashToUin(openid);
    {
      UidInfo uidInfo = new UidInfo(openid, uin);
      client.setAccountInfo(uidInfo);
    }
    {
      String token = args.getToken();
      // The expiry is converted from seconds to milliseconds in long arithmetic, e.g. 7200 becomes
      // 7200000.
      long expire = args.getExpireTtime() * 1000L;
      client.setRefreshToken(new OAuthToken(token, expire));
    }
    // Registered before the request so AuthManager holds the client while the request is pending;
    // the reply handler registers again under the same key.
    AuthManager.getInstance().saveClient(openid, client);

    final ResponseListener resultListener = new ResponseListener() {

        @Override
        public void onResult(long lUin, int iResult, Object obj, boolean secret, Bundle state) {
          try {

            // The reply carries a new client object, so the openid and refresh token known only
            // locally are copied onto it before it replaces the stored one.
            OAuthExtraClient client1 = (OAuthExtraClient) obj;
            client1.clientId = client.clientId;
            client1.refreshToken = client.getRefreshToken();
            // only whether a ticket value arrived is logged, never the value itself
            Logger.warn(TAG, "b2ticket present="
                + (((Ticket) client1.getExtra("b2ticket")).getValue() != null));
            // The ticket is stored under the reply uin first, and then under a second key chosen
            // by the active flag.
            TicketStore.saveTicket(lUin, (Ticket) client1.getExtra("b2ticket"), type);
            if (client1.active) {
              TicketStore.saveTicket(client1.getExpireTime(),
                  (Ticket) client1.getExtra("b2ticket"), type);
            } else {
              // For an inactive client the open id becomes the hashed client id, and that number
              // is the second storage key.
              client1.setOpenId(String.valueOf(hashToUin(client1.clientId)));
              TicketStore.saveTicket(Long.valueOf(client1.getOpenId()),
                  (Ticket) client1.getExtra("b2ticket"), type);
            }
            // The open id, parsed back to a number, is written into the expire-time field, which
            // sendAuthResult then receives as the uin.
            client1.setExpireTime(Long.valueOf(client1.getOpenId()));
            client1.setType(type);

            AuthManager.getInstance().saveClient(client1.clientId, client1);

            // extraBusiCode is turned to text and parsed, so a missing or non-numeric value throws
            // and is handled by the catch below.
            sendAuthResult(callback, client1.getExpireTime(), iResult,
                client1.getExtra("extraBusiBuff"),
                Integer.valueOf(client1.getExtra("extraBusiCode").toString()));
          } catch (Exception e) {
            // Any failure while handling the reply, such as an unexpected reply type or a missing
            // extra, is reported as code 601 instead of propagating.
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
          // The channel ticket is saved with the flag true before the auth request, so requestAuth
          // only runs after the channel succeeds.
          TicketStore.saveTicket(lUin, (Ticket) obj, true);
          requestAuth(1, openid, uin, resultListener, type, busiBuff);
        }

        @Override
        public void onError(long lUin, int errCode, String errMsg, Bundle state) {
          sendAuthError(callback, lUin, errCode, errMsg);
        }

        @Override
        public void onPush(long lUin, boolean cmd, byte[] buff) {}
      };

    if (!startSecretChannel(openid, uin, secretListener)) {
      requestAuth(1, openid, uin, resultListener, type, busiBuff);
    }
    // A return of 0 only means the request was started; the result arrives later through the
    // callback.
    return 0;
  }

}
