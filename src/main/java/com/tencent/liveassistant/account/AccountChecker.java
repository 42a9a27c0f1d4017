/*
 * Decides whether a stored account or its QQAccount skey counts as expired, by comparing expiry
 * times with SystemTimeUtil.getWnsConnectTime. Each rule leaves a margin, so callers refresh
 * before the credential actually lapses. AccountAuthImpl uses these checks on account change and
 * on its timer.
 */
package com.tencent.liveassistant.account;

import android.text.TextUtils;

import account.security.Account;
import app.media.LiveLog;
import app.media.SystemTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountChecker {
  private static final String TAG = "AccountChecker";

  /**
   * check if account is expired
   */
  static boolean isExpired(Account account) {
    // Only AssistantAccount subclasses carry expires and getLoginWay; any other account is never
    // reported as expired.
    if (account instanceof AssistantAccount) {
      AssistantAccount assistantAccount = (AssistantAccount) account;
      return isAccountExpired(assistantAccount.getLoginWay(), assistantAccount.expires);
    }
    return false;
  }


  /**
   * check if login way account is expired, true means expired
   */
  static boolean isAccountExpired(int loginWay, long expires) {
    boolean expired;
    // Expiry values are in seconds, as the expires * 1000 conversion below shows, so the margins
    // here are also in seconds.
    long now = SystemTimeUtil.getWnsConnectTime();
    switch (loginWay) {
      case 1:
        // One-day margin: expires - now = 80000 is below 86400, so the account is expired.
        expired = (expires - now) < 24 * 3600;
        break;
      case 2:
        // Fifteen-minute margin: expires - now = 600 is below 900, so the account is expired.
        expired = expires - now < 15 * 60;
        break;
      case 3:
        // No margin: the account is expired only once now is strictly past expires.
        expired = now > expires;
        break;
      // Unknown login ways are never reported as expired.
      default:
        expired = false;
        break;
    }

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    Date accessExpireDate = new Date(expires * 1000);
    // Logged for comparison only; the decision above uses the connect time, not the device clock.
    Date currentDate = new Date();
    LiveLog.info(TAG, "account: isAccountExpired "
        + " loginWay=" + loginWay,
      " expires=", expires, " expired=", expired,
      " accessExpireDate=", simpleDateFormat.format(accessExpireDate),
      " currentDate=", simpleDateFormat.format(currentDate));
    return expired;
  }


  /**
   * check if Skey is expired
   */
  static boolean isSkeyExpired(QQAccount qqAccount) {
    if (qqAccount == null) {
      return false;
    }
    boolean skeyExpired;
    // A missing or empty skey returns false, so callers must test for that case themselves;
    // AccountAuthImpl checks qq == 0 instead.
    if (!TextUtils.isEmpty(qqAccount.skey)) {
      long now = SystemTimeUtil.getWnsConnectTime();
      Date current = new Date();
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
      Date skeyExpiredDate = new Date(qqAccount.skeyExpires * 1000);
      // Fifteen-minute margin: skeyExpires - now = 1000 is not below 900, so the skey is still
      // valid.
      skeyExpired = qqAccount.skeyExpires - now < 15*60;
      String expiredDateString = simpleDateFormat.format(skeyExpiredDate);
      String currentDateString = simpleDateFormat.format(current);
      LiveLog.debug(TAG, new StringBuilder()
        .append("account: ")
        .append("account: isQQSkeyExpired, ")
        .append(",skeyExpired=").append(skeyExpired)
        .append(",skeyExpireDate=").append(expiredDateString)
        .append(",currentDate=").append(currentDateString).toString());
      return skeyExpired;
    }

    return false;
  }
}
