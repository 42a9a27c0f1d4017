/*
 * Authenticates with an openid that is itself a numeric uin, plus a token. It validates both, then
 * registers a client under the openid with the token as refresh token and a fixed validity. It
 * then opens a secret channel, or skips it when startSecretChannel returns false, and calls
 * requestSession for the uin. The session reply is stored directly as the ticket and reported with
 * iResult, and errors at each step go to sendAuthError.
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
import app.oauth.OAuthToken;
import app.wns.account.ticket.TicketStore;
import app.wns.base.util.network.NetworkUtil;

public class TinyQQAuthHelper extends SecretAuthHelper {

  /**
   * Thirty days in milliseconds (30*24*60*60*1000 = 2592000000), computed in long because the
   * value exceeds int range; it is used as the token validity in place of any expiry from the
   * arguments.
   */
  long validityMillis = 30L * 24L * 60L * 60L * 1000L;
  private static final BaseAuthHelper instance = new TinyQQAuthHelper();

  public static BaseAuthHelper getInstance() {
    return instance;
  }

  public static final String TAG = "TinyQQAuthHelper";

  @Override
  public int authenticate(final AuthArgs args, final AuthCallback callback) {
    if (args == null || args.getToken() == null
        || args.getToken().length() < 1
        || args.getOpenid() == null || args.getOpenid().length() < 1) {
      sendAuthError(callback, 0, 522, "");
      return -1;
    }
    if (!NetworkUtil.isNetworkAvailable()) {
      sendAuthError(callback, 0, 519, "");
      return -1;
    }

    final String openid = args.getOpenid();
    final int type = args.getLoginType();
    OAuthClient client = new OAuthExtraClient();
    client.setClientId(openid);
    client.setType(type);
    // The openid is parsed as the uin, so a non-numeric openid throws NumberFormatException here,
    // after the checks above and without calling the callback.
    final long uin = Long.valueOf(openid);
    {
      UidInfo uidInfo = new UidInfo(openid, uin);
      client.setAccountInfo(uidInfo);
    }
    {
      String token = args.getToken();
      client.setRefreshToken(new OAuthToken(token, validityMillis));
    }
    AuthManager.getInstance().saveClient(openid, client);

    final ResponseListener resultListener = new ResponseListener() {

        @Override
        public void onResult(long lUin, int iResult, Object obj, boolean secret, Bundle state) {
          try {
            // Here the reply object itself is the Ticket, not a client carrying a b2ticket extra.
            TicketStore.saveTicket(lUin, (Ticket) obj, type);
            // No business buffer is passed, and iResult serves as both the result and the business
            // code.
            sendAuthResult(callback, lUin, iResult, null, iResult);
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

    ResponseListener secretListener = new ResponseListener() {

        @Override
        public void onResult(long lUin, int iResult, Object obj, boolean secret, Bundle state) {
          TicketStore.saveTicket(lUin, (Ticket) obj, true);
          // The session is requested only after the channel ticket has been saved.
          requestSession(uin, resultListener);
        }

        @Override
        public void onError(long lUin, int errCode, String errMsg, Bundle state) {
          sendAuthError(callback, lUin, errCode, errMsg);
        }

        @Override
        public void onPush(long lUin, boolean cmd, byte[] buff) {}
      };

    if (!startSecretChannel(openid, uin, secretListener)) {
      requestSession(uin, resultListener);
    }
    return 0;
  }

}
