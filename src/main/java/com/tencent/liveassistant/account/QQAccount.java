/*
 * Holds a QQAccount login: access token, a separate skey with its own expiry, payment fields and
 * the qq number. It serialises to and from JSON tagged with className "QQAccount". AccountChecker
 * applies a one-day margin through login way 1, and AccountAuthImpl refreshes the skey on a timer
 * when it nears expiry or when qq is 0.
 */
package com.tencent.liveassistant.account;

import android.text.TextUtils;

import app.media.LiveLog;

import com.tencent.jaltalor.live.data.model.UserProfile;

import org.json.JSONObject;

public class QQAccount extends AssistantAccount {
  public static final String TAG = "Account.QQAccount";
  public long qq;
  /**
   * Kept apart from the inherited expires and saved under its own key; the expiry checks shown
   * read expires instead.
   */
  public long expiresTime;
  /**
   * An empty skey makes AccountChecker.isSkeyExpired return false.
   */
  public String skey;
  public long skeyExpires;      //skey过期时间(s)
  public String payToken;
  public String pf;
  public String pfKey;
  public int loginCost;

  @Override
  public int getLoginType() {
    return 1;
  }

  @Override
  public String getToken() {
    return accessToken;
  }

  @Override
  public JSONObject getJSONObject() {
    JSONObject jsonObject = new JSONObject();
    try {
      // The tag is the literal "QQAccount", not TAG, and isInstanceof must match this exact
      // string.
      jsonObject.put("className", "QQAccount");
      jsonObject.put("uid", uid);
      jsonObject.put("loginType", loginType);
      // Key names differ from PhoneAccount ("openId" here, "openid" there; "expiretime" here,
      // "expireTime" there), so the two stored forms cannot be read by each other's loader.
      jsonObject.put("openId", openId);
      jsonObject.put("accessToken", accessToken);
      jsonObject.put("expiretime", expiresTime);
      jsonObject.put("expires", expires);
      jsonObject.put("payToken", payToken);
      jsonObject.put("pf", pf);
      jsonObject.put("pfKey", pfKey);
      jsonObject.put("qq", qq);
      jsonObject.put("skey", skey);
      jsonObject.put("skeyExpires", skeyExpires);
      if (userProfile != null) {
        jsonObject.put("userProfile", userProfile.getJSONObject());
      }
    } catch (Exception e) {
      e.printStackTrace();
      LiveLog.info(TAG, "account: getJSONObject exception:" + e.getMessage());
    }
    return jsonObject;
  }

  @Override
  public boolean isInstanceof(JSONObject jsonObject) {
    if (jsonObject != null) {
      try {
        String className = jsonObject.optString("className");
        if (TextUtils.equals(className, "QQAccount")) {
          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  public void setAccessToken(String access_token) {
    this.accessToken = access_token;
  }

  @Override
  public void setJSONObject(JSONObject jsonObject) {
    // Ignores JSON without the matching tag. Missing keys reset fields to 0 or an empty string
    // rather than keeping their old values.
    if (jsonObject != null && isInstanceof(jsonObject)) {
      try {
        uid = jsonObject.optLong("uid");
        loginType = jsonObject.optInt("loginType");
        openId = jsonObject.optString("openId");
        accessToken = jsonObject.optString("accessToken");
        expiresTime = jsonObject.optLong("expiretime");
        expires = jsonObject.optLong("expires");
        payToken = jsonObject.optString("payToken");
        pf = jsonObject.optString("pf");
        pfKey = jsonObject.optString("pfKey");
        qq = jsonObject.optLong("qq");
        skey = jsonObject.optString("skey");
        skeyExpires = jsonObject.optLong("skeyExpires");
        JSONObject userProfileJson = jsonObject.optJSONObject("userProfile");
        // Ensures userProfile is non-null after any accepted load, even without a nested profile.
        if (userProfile == null) {
          userProfile = new UserProfile();
        }
        if (userProfileJson != null) {
          userProfile.setJSONObject(userProfileJson);
        }
      } catch (Exception e) {
        e.printStackTrace();
        LiveLog.info(TAG, "account: setJSONObject exception:" + e.getMessage());
      }
    }
  }

  @Override
  public String getName() {
    return "QQ";
  }

  @Override
  public int getLoginWay() {
    return 1;
  }

}
