/*
 * Checks the stored account whenever it changes, and optionally every five minutes afterwards, and
 * reports each outcome to a LoginCallback through onResult. The callback gets 0 for success or -1
 * for failure, plus a Bundle holding a message and a loginType. onAccountChanged stores the
 * account in AccountManager and then sends it to one of two paths. handleExpiredAccount refreshes
 * or drops the credential depending on the account's class, while authLocalAccount asks the server
 * to confirm it. scheduleAuth starts one background interval timer per instance that repeats the
 * expiry check and fetches a new skey for QQAccount. Each network request is preceded by a
 * connectivity check; when offline, the method returns without calling the listener.
 */
package com.tencent.liveassistant.account;

import android.os.Bundle;

import account.login.LoginContract.LoginCallback;
import account.security.Account;
import account.security.StateListener;
import app.util.NetworkUtil;
import app.util.rx.SchedulerProvider;
import app.media.LiveLog;
import app.media.SystemTimeUtil;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.data.AccountAuthHelper;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetSkey;
import com.tencent.liveassistant.network.WxRefreshToken;
import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.jaltalor.component.wns.exception.WnsRequestException;
import com.tencent.jaltalor.live.data.model.UserProfile;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AccountAuthImpl implements StateListener {
  private static final String TAG = "AccountAuthImpl";
  /**
   * Set once the interval timer is subscribed, so that repeated account changes do not start a
   * second timer; the error path clears it before it resubscribes.
   */
  private boolean scheduled = false;
  /**
   * When false, scheduleAuth returns immediately and only the one-off check in onAccountChanged
   * runs.
   */
  private boolean autoRefresh = false;
  /**
   * May be null; every result path checks it before building a Bundle, so results are dropped if
   * no listener has been set.
   */
  private LoginCallback listener;

  public AccountAuthImpl(boolean autoRefresh) {
    this.autoRefresh = autoRefresh;
  }

  public void setListener(LoginCallback listener) {
    this.listener = listener;
  }

  /**
   * Entry point called by the account state source; the current account is recorded before any
   * check, so AccountUtil and the timer see it even if the check later fails.
   */
  @Override
  public void onAccountChanged(final Account account) {
    LiveLog.info(TAG, "auth, start");
    if (account != null) {
      AccountManager.getInstance().setCurrentAccount(account);

      // AccountChecker.isExpired picks a safety margin by login way, so an account close to expiry
      // is treated as already expired and is refreshed before it lapses.
      if (AccountChecker.isExpired(account)) {
        handleExpiredAccount(account);
      } else {
        authLocalAccount(account);
      }

    } else {
      // A null account means nothing is stored locally; the listener is told -1 with loginType 0.
      // The timer is still scheduled below, so a later account gets periodic checks.
      LiveLog.warn(TAG, "account auth account empty");
      if (listener != null) {
        Bundle data = new Bundle();
        data.putString("msg", "local store account empty");
        data.putInt("loginType", 0);
        listener.onResult(-1, data);
      }
    }

    // Runs on both branches; the scheduled flag turns every call after the first into a no-op.
    scheduleAuth();
  }

  /**
   * Asks the server to confirm an unexpired token. Success reports 0 with the account's own login
   * type. A failure logs the user out and reports -1 only when the error code is one that
   * PggLogicErrorChecker marks for logout; other failures are only logged and the listener hears
   * nothing.
   */
  private void authLocalAccount(Account account) {
    if (account == null) {
      LiveLog.warn(TAG, "account: loginAuth, account == null");
      return;
    }
    boolean networkAvailable = NetworkUtil.isNetworkAvailable(LiveAssistantApplication.getInstance());
    LiveLog.debug(TAG, "account: local account loginAuth start networkAvailable=", networkAvailable);
    // Offline is not treated as failure: no logout and no callback, so the account stays usable
    // until a later check.
    if (!networkAvailable) {
      return;
    }

    AccountAuthHelper.INSTANCE.sendAuthRequest(account, new AccountAuthHelper.AccountAuthListener() {
      @Override
      public void onSuccess(UserProfile userProfile) {
        LiveLog.debug(TAG, "account: loginAuth, onSuccess getLoginType = " + account.getLoginType());
        if (listener != null) {
          Bundle data = new Bundle();
          data.putString("account", "account: local store account check success");
          data.putInt("loginType", account.getLoginType());
          listener.onResult(0, data);
        }
      }

      @Override
      public void onFailed(int errorCode, String msg, Throwable e) {
        LiveLog.warn(TAG, "account: loginAuth, onFailed, errorCode=" + errorCode + " ,throwable=" + e);
        if (PggLogicErrorChecker.INSTANCE.isNeedLogout(errorCode)) {
          AccountUtil.logout(false);
          if (listener != null) {
            Bundle data = new Bundle();
            data.putString("msg", "account: local store account check error");
            data.putInt("loginType", account.getLoginType());
            listener.onResult(-1, data);
          }
        }
      }
    });
  }


  /**
   * Branches on the concrete account class. WXAccount is refreshed online, QQAccount is either
   * dropped or revalidated, and PhoneAccount is logged out at once without a listener callback.
   * Any other class falls through with no action.
   */
  private void handleExpiredAccount(Account account) {
    LiveLog.info(TAG, "account: handle account expired start");
    if (account instanceof WXAccount) {
      refreshWxToken((WXAccount) account);
    } else if (account instanceof QQAccount) {
      QQAccount qqAccount = (QQAccount) account;
      long now = SystemTimeUtil.getWnsConnectTime();
      // Uses the same one-day margin (24 * 3600 = 86400 seconds) as login way 1 in AccountChecker,
      // with a new clock reading. For example, expires - now = 50000 is below 86400, so the
      // account is logged out.
      boolean accessTokenExpire = qqAccount.expires - now < 24 * 3600;
      if (accessTokenExpire) {
        LiveLog.info(TAG, "account: handle account expired accessTokenExpire =  true, qqAccount.expires = " + qqAccount.expires + ",currentTime=" + now);
        AccountUtil.logout(false);
        if (listener != null) {
          Bundle data = new Bundle();
          data.putString("msg", "local store account error");
          data.putInt("loginType", 1);
          listener.onResult(-1, data);
        }
      } else {
        // Reached only when this fresh reading finds more than a day left; the server then decides
        // whether the token is still valid.
        authLocalAccount(account); // check token validation
      }
    } else if (account instanceof PhoneAccount) {
      AccountUtil.logout(false);
    }
  }


  /**
   * Subscribes once to a five-minute interval on the background scheduler; the first tick arrives
   * after five minutes, not immediately.
   */
  private void scheduleAuth() {
    if (!autoRefresh || scheduled) {
      return;
    }

    // The subscription is not stored, so this timer keeps ticking for as long as the process runs.
    Observable<Long> observable = Observable.interval(5L, TimeUnit.MINUTES, SchedulerProvider.background());
    observable.subscribe(new Consumer<Long>() {
      @Override
      public void accept(Long aLong) {
        // auth timer
        try {
          LiveLog.debug(TAG, "account: interval auth at:", aLong);
          Account account = AccountUtil.getAccount();
          if (account != null) {
            boolean accessTokenExpire = AccountChecker.isExpired(account);
            if (accessTokenExpire) {
              // handle expired token
              handleExpiredAccount(account);
            } else if (account instanceof QQAccount) {
              QQAccount qqAccount = (QQAccount) account;

              // A zero qq number forces an skey fetch even when the skey itself has not expired.
              if (qqAccount.qq == 0) {
                LiveLog.warn(TAG, "account: error: need qq num but qq ==0 ,need get skey");
              }

              boolean skeyExpired = AccountChecker.isSkeyExpired(qqAccount);
              if (skeyExpired || qqAccount.qq == 0) {
                handleQQSkeyExpired(qqAccount);
              }
            }
          } else {
            LiveLog.debug(TAG, "account: currentAccount == null, auth at:", aLong);
          }
        } catch (Exception t) {
          LiveLog.warn(TAG, t, "account: interval auth exception:");
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        LiveLog.info(TAG, "account: interval auth fail:", throwable);

        // If the stream itself errors, a one-shot five-minute timer clears scheduled and calls
        // scheduleAuth again, so the guard lets a new interval start.
        Observable<Long> observable = Observable.timer(5L, TimeUnit.MINUTES, SchedulerProvider.background());
        observable.subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) {
            LiveLog.debug(TAG, "account: interval auth fail retry times:" + aLong);
            scheduled = false;
            scheduleAuth();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            LiveLog.info(TAG, "account: interval exception:", throwable);
          }
        });
      }
    });
    scheduled = true;
  }


  /**
   * Fetches a fresh skey through GetSkey. A non-null result replaces the stored account and
   * reports 0. A null result logs out and reports -1.
   */
  private void handleQQSkeyExpired(final QQAccount account) {
    if (account == null) {
      return;
    }
    boolean networkAvailable = NetworkUtil.isNetworkAvailable(LiveAssistantApplication.getInstance());
    LiveLog.debug(TAG, "handleQQSkeyExpired, networkAvailable=", networkAvailable);
    if (!networkAvailable) {
      return;
    }
    GetSkey loginQQ = new GetSkey(account);
    loginQQ.execute().subscribe(new Consumer<QQAccount>() {
      @Override
      public void accept(QQAccount qqAccount) {
        if (qqAccount != null) {
          LiveLog.debug(TAG, "account: handleQQSkeyExpired, get skey success");
          AccountUtil.setAccount(qqAccount);
          if (listener != null) {
            Bundle data = new Bundle();
            data.putString("account", "local store account check success");
            data.putInt("loginType", 1);
            listener.onResult(0, data);
          }
        } else {
          LiveLog.warn(TAG, "account: handleQQSkeyExpired, get skey, no qq account");
          AccountUtil.logout(false);
          if (listener != null) {
            Bundle data = new Bundle();
            data.putString("msg", "local store account check error");
            data.putInt("loginType", 1);
            listener.onResult(-1, data);
          }
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        LiveLog.info(TAG, "account: handleQQSkeyExpired, get skey failed", throwable);
        ErrorCodeUtil.ErrorInfo errorInfo = ErrorCodeUtil.getWnsResponseErrorInfo(throwable);
        // Only a WnsRequestException whose code calls for logout drops the account; network and
        // other errors are just logged, so the next tick can retry.
        if (throwable instanceof WnsRequestException && PggLogicErrorChecker.INSTANCE.isNeedLogout(errorInfo.errorCode)) {
          AccountUtil.logout(false);
          if (listener != null) {
            Bundle data = new Bundle();
            data.putString("msg", "local store account check error");
            data.putInt("loginType", 1);
            listener.onResult(-1, data);
          }
        }
      }
    });
  }

  /**
   * Refreshes a WXAccount token online and stores the returned account on success.
   */
  private void refreshWxToken(final WXAccount account) {
    boolean networkAvailable = NetworkUtil.isNetworkAvailable(LiveAssistantApplication.getInstance());
    LiveLog.info(TAG, "account: refresh account token start networkAvailable=", networkAvailable);
    if (!networkAvailable) {
      return;
    }

    WxRefreshToken wxRefreshToken = new WxRefreshToken(account);
    wxRefreshToken.execute().subscribe(new Consumer<WXAccount>() {
      @Override
      public void accept(WXAccount wxAccount) {
        LiveLog.debug(TAG, "account: refresh account token success wxAccount=" + wxAccount);
        if (wxAccount != null) {
          AccountUtil.setAccount(wxAccount);
          if (listener != null) {
            Bundle data = new Bundle();
            data.putString("account", "refresh account token success");
            data.putInt("loginType", 2);
            listener.onResult(0, data);
          }
        } else {
          // Unlike the QQAccount null case, a null refresh result reports -1 but does not log out.
          LiveLog.error(TAG, "account: refresh account token success, but wxAcount null");
          if (listener != null) {
            Bundle data = new Bundle();
            data.putString("msg", "refresh account token fail");
            data.putInt("loginType", 2);
            listener.onResult(-1, data);
          }
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        LiveLog.info(TAG, "account: refresh account token fail:", throwable);

        ErrorCodeUtil.ErrorInfo errorInfo = ErrorCodeUtil.getWnsResponseErrorInfo(throwable);
        // Same rule as the skey path: logout happens only for a WnsRequestException with a logout
        // error code.
        if (throwable instanceof WnsRequestException && PggLogicErrorChecker.INSTANCE.isNeedLogout(errorInfo.errorCode)) {
          AccountUtil.logout(false);
          if (listener != null) {
            Bundle data = new Bundle();
            data.putString("msg", "refresh account token fail");
            data.putInt("loginType", 2);
            listener.onResult(-1, data);
          }
        }
      }
    });
  }
}
