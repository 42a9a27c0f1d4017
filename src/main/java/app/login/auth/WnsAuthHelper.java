/*
 * Runs an account login as a WnsLoginRequest task. When extra data is present, the account name is
 * first replaced by the uin extracted from it; then the name and network are checked and the task
 * is submitted with a listener. When the task finishes, the LoginResult becomes a TicketResult
 * bundle for the caller. Account info, when present, is passed to onSignedIn, a failed login calls
 * reportLoginFail, and reportAuthStats records timing for selected commands.
 */
package app.login.auth;

import android.os.RemoteException;

import account.login.args.AuthCallback;
import account.login.args.BaseArgs;
import account.login.args.BaseArgs.AuthArgs;
import account.login.args.BaseArgs.TicketResult;
import app.log.Logger;
import app.zenvezo.BaseTask;
import app.zenvezo.LoginManager;
import app.zenvezo.LoginResult;
import app.zenvezo.LoginTaskCallback;
import app.zenvezo.WnsLoginRequest;
import app.login.errors.AccountInfo;
import app.statistic.ReportManager;
import app.statistic.Statistic;
import app.lib.core.debug.DebugLog;
import app.wns.base.util.network.NetworkUtil;

public class WnsAuthHelper extends BaseAuthHelper {

  private static final BaseAuthHelper instance = new WnsAuthHelper();

  public static BaseAuthHelper getInstance() {
    return instance;
  }

  public static final String TAG = "WnsAuthHelper";

  @Override
  public int authenticate(final AuthArgs auth, final AuthCallback callback) {
    // Extra data overrides any name passed in, so the check below tests the uin recovered from it.
    if (auth != null && auth.getExtraData() != null) {
      String uin = LoginManager.getClient().getUinFromResultData(auth.getExtraData());
      Logger.info(TAG, "getUserAccountFromQuickLoginResultData, uin = " + uin);
      auth.setNameAccount(uin);
    }
    // Logged before the null check, so a null auth is logged as null.
    Logger.info(TAG, "WnsAuthHelper auth.args=" + auth);
    if (auth == null || auth.getNameAccount() == null
        || auth.getNameAccount().length() < 1) {
      TicketResult result = new BaseArgs.TicketResult();
      result.setResultCode(522);
      if (callback != null)
        try { callback.onResult(result.getBundle()); } catch (RemoteException ignored) { }
      return -1;
    }
    if (!NetworkUtil.isNetworkAvailable()) {
      TicketResult result = new BaseArgs.TicketResult();
      result.setResultCode(519);
      if (callback != null)
        try { callback.onResult(result.getBundle()); } catch (RemoteException ignored) { }
      return -1;
    }

    try {
      BaseTask task = new WnsLoginRequest(auth.getNameAccount(),
          auth.getAction(), auth.getData(),
          auth.getSrcAppId(), auth.getAppId(),
          auth.getSubAppId(), auth.getExtraData());
      // The creation time stamped here is read back in the listener to compute the login's time
      // cost.
      task.setCreateTime(System.currentTimeMillis());
      Logger.debug(TAG, "BEGIN Auth => " + task);
  
      task.setListener(new LoginTaskCallback() {
  
          @Override
          public void onLoginResult(WnsLoginRequest request, LoginResult result) {
            long startTime = request.getCreateTime();
            long endTime = System.currentTimeMillis();
            Logger.debug(TAG, "END Auth => " + request.getTaskKey()
                + " => " + result + ", timeCost = " + (endTime - startTime));
            if (callback != null) {
              try {
                if (false) {
                  throw (RemoteException) null;
                }
                TicketResult ticketResult = new BaseArgs.TicketResult();
                AccountInfo info = null;
                // A null result is reported as code 525 with no ticket or account info.
                if (result != null) {
                  info = result.getAccountInfo();
  
                  ticketResult.setResultCode(result.getErrCode());
                  ticketResult.setTicket(result.getA2Ticket());
                  ticketResult.setAccountInfo(info);
                  ticketResult.setVerifyCode(result.getVerifyCodeImage());
                  ticketResult.setErrorMessage(result.getErrMsg());
                } else {
                  ticketResult.setResultCode(525);
                }
  
                if (info != null) {
                  // Account info from the result is handed to the network service's onSignedIn
                  // before the caller is told.
                  com.tencent.wns.service.NetworkService.instance.onSignedIn(info.getUin(), info.getKey());
                }
                DebugLog.log("auth callback from server now");
                callback.onResult(ticketResult.getBundle());
                if (result == null || result.getErrCode() != 0) {
                  // A failure report uses a timeout of 10000 by default, or the account info's own
                  // timeout when the result carried one.
                  long timeout = 10000;
                  if (info != null) {
                    timeout = info.getTimeout();
                  }
                  reportLoginFail(timeout);
                }
              } catch (RemoteException e) {}
            }
            // Statistics are reported whether or not a callback was given.
            reportAuthStats(request, result, startTime, endTime);
          }
      });
  
      task.submit();
  
      return 0;
    } catch (Exception e) {
      throw new Error(e);
    }
  }

  /**
   * Sends one statistic for commands 102, 103, 105 and 112; a null result, code 519 or any other
   * command produces no report.
   */
  private void reportAuthStats(WnsLoginRequest request, LoginResult result,
      long startTime, long endTime) {
    // 519 => NetWorkError
    if (result == null || result.getErrCode() == 519)
      return;

    String eventId;
    String extra;
    switch (request.getCmd()) {
      case 102:
        // Commands 102 and 103 put the request's debug info in front of the login manager's extra
        // JSON; 105 and 112 send the JSON alone.
        extra = "{" + request.getDebugInfo() + "}, " + LoginManager.getInstance().getExtraJson();
        eventId = "wns.internal.login.wt.refresh";
        break;
      case 103:
        extra = "{" + request.getDebugInfo() + "}, " + LoginManager.getInstance().getExtraJson();
        eventId = "wns.internal.login.wt.qq";
        break;
      case 105:
      case 112:
        extra = LoginManager.getInstance().getExtraJson();
        eventId = "wns.internal.login.wt";
        break;
      default:
        return;
    }
    Logger.warn(TAG, "WTLOGIN-DETAIL: " + extra);
    long timeCost = endTime - startTime;
    // Durations under 1 ms or over one hour are replaced by the fixed value 1234567, e.g. a clock
    // step back giving -50 ms is reported as 1234567.
    if (timeCost < 1 || timeCost > 60 * 60 * 1000) {
      timeCost = 1234567;
    }
    Statistic stat = ReportManager.getInstance().newStatistic();
    stat.setValue(9, request.getAction());
    stat.setValue(10, eventId);
    stat.setValue(12, Long.valueOf(timeCost));
    stat.setValue(11, Integer.valueOf(result.getErrCode()));
    stat.setValue(17, extra);
    stat.setValue(13, Integer.valueOf(0));
    stat.setValue(14, Integer.valueOf(0));
    stat.setValue(15, "N/A");
    stat.setValue(16, "0");
    stat.setValue(18, Integer.valueOf(0));
    // Each finished login is reported, flushed and released at once rather than batched.
    ReportManager.getInstance().report(stat);
    ReportManager.getInstance().flush();
    ReportManager.getInstance().release();
  }

}
