/*
 * Holds an account created by phone login and converts it to and from JSON. createByJson builds an
 * instance from a login result, and getJSONObject / setJSONObject round-trip the stored form.
 * setJSONObject accepts only objects whose className equals TAG, which getJSONObject always
 * writes. Its login way of 3 makes AccountChecker treat it as expired only after expires has
 * actually passed.
 */
package com.tencent.liveassistant.account;

import android.text.TextUtils;

import app.media.LiveLog;

import com.tencent.liteav.basic.log.TXCLog;
import app.util.EmptyUtil;
import com.tencent.jaltalor.live.data.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneAccount extends AssistantAccount {
  public static final String TAG = "PhoneAccount";
  public int sessionType;
  public String appid;


  public String getAppid() {
    return appid;
  }

  /**
   * Returns null when EmptyUtil.isNullOrNullString rejects the input or the text does not parse.
   * Absent keys fall back to the opt* defaults of 0 or an empty string.
   */
  public static PhoneAccount createByJson(String json) {
    // Unlike setJSONObject, this path does not check className and does not read userProfile.
    if (!EmptyUtil.isNullOrNullString(json)) {
      JSONObject jsonObject = null;
      try {
        jsonObject = new JSONObject(json);
      } catch (JSONException e) {
        LiveLog.warn(TAG, e, "createByJson error ");
      }
      if (jsonObject != null) {
        PhoneAccount phoneAccount = new PhoneAccount();
        phoneAccount.uid = jsonObject.optLong("uid");
        phoneAccount.openId = jsonObject.optString("openid");
        phoneAccount.accessToken = jsonObject.optString("accessToken");
        phoneAccount.loginType = jsonObject.optInt("loginType");
        phoneAccount.appid = jsonObject.optString("appid");
        phoneAccount.expires = jsonObject.optLong("expireTime");
        phoneAccount.sessionType = jsonObject.optInt("sessionType");
        return phoneAccount;
      } else {
        TXCLog.e(TAG, "onActivityResult phoneLoginJson json == null");
      }
    } else {
      TXCLog.e(TAG, "onActivityResult phoneLoginJson phoneLoginJson == null");
    }

    return null;
  }

  @Override
  public JSONObject getJSONObject() {
    JSONObject jsonObject = new JSONObject();
    try {
      // The className tag is what isInstanceof later matches, and it is what lets this object be
      // told apart from a QQAccount when reloaded.
      jsonObject.put("className", TAG);
      jsonObject.put("uid", uid);
      jsonObject.put("openid", openId);
      jsonObject.put("accessToken", accessToken);
      jsonObject.put("loginType", loginType);
      jsonObject.put("appid", appid);
      jsonObject.put("expireTime", expires);
      jsonObject.put("sessionType", sessionType);
      if (userProfile != null) {
        // The profile is nested as its own JSON object and restored through
        // UserProfile.setJSONObject.
        jsonObject.put("userProfile", userProfile.getJSONObject());
      }
    } catch (Exception e) {
      // Any failure is logged and the partly filled object is still returned, never null.
      e.printStackTrace();
      LiveLog.info(TAG, "account: getJSONObject exception:" + e.getMessage());
    }
    return jsonObject;
  }

  @Override
  public int getLoginType() {
    return 1;
  }

  @Override
  public String getToken() {
    return accessToken;
  }

  @Override
  public boolean isInstanceof(JSONObject jsonObject) {
    if (jsonObject != null) {
      try {
        String className = jsonObject.optString("className");
        // TextUtils.equals treats two nulls as equal, but optString never returns null here, so a
        // missing className gives "" and the result is false.
        if (TextUtils.equals(className, TAG)) {
          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  @Override
  public void setJSONObject(JSONObject jsonObject) {
    // JSON tagged for another class is ignored and leaves every field unchanged.
    if (jsonObject != null && isInstanceof(jsonObject)) {
      try {
        uid = jsonObject.optLong("uid");
        openId = jsonObject.optString("openid");
        accessToken = jsonObject.optString("accessToken");
        loginType = jsonObject.optInt("loginType");
        appid = jsonObject.optString("appid");
        expires = jsonObject.optLong("expireTime");
        sessionType = jsonObject.optInt("sessionType");
        JSONObject userProfileJson = jsonObject.optJSONObject("userProfile");
        // A profile object is created even when the JSON has none, so after a successful load
        // userProfile is never null.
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
    return "手机号";
  }

  @Override
  public int getLoginWay() {
    return 3;
  }
}
