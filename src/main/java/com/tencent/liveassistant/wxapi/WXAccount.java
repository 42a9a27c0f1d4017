/*
 * An account of login type 2 that saves itself to JSON and restores itself from it. getJSONObject
 * writes a className tag equal to TAG, and setJSONObject reads only objects that carry that tag,
 * so a saved object round-trips into the same fields, user profile included.
 */
package com.tencent.liveassistant.wxapi;

import android.text.TextUtils;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.AssistantAccount;
import com.tencent.jaltalor.live.data.model.UserProfile;

import app.media.LiveLog;

import org.json.JSONException;
import org.json.JSONObject;

public class WXAccount extends AssistantAccount
{
    public static final String TAG = "WXAccount";

    public long monitorEndTime = 0;

    @Override
    public int getLoginType() {
        return 2;
    }

    @Override
    public int getLoginWay()
    {
        return 2;
    }

    @Override
    public String getName()
    {
        return "微信";
    }

    @Override
    public String getToken()
    {
        return accessToken;
    }

    @Override
    public void setJSONObject(JSONObject obj)
    {
        // A null object or one with another class tag leaves every field as it was; missing keys
        // read back as 0 or an empty string.
        if (obj != null && isInstanceof(obj))
        {
            try
            {
                uid = obj.optLong("uid");
                loginType = obj.optInt("loginType");
                openId = obj.optString("openId");
                accessToken = obj.optString("accessToken");
                expires = obj.optLong("expires");
                monitorEndTime = obj.optLong("monitorEndTime");

                JSONObject userProfileObj = obj.optJSONObject("userProfile");
                // After any load that passes the tag check, userProfile is non-null, and an
                // existing profile is changed only by keys present in the JSON.
                if (userProfile == null) {
                    userProfile = new UserProfile();
                }

                if (userProfileObj != null) {
                    userProfile.setJSONObject(userProfileObj);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                LiveLog.info(TAG, "account: setJSONObject exception:" + e.getMessage());
            }
        }

    }

    @Override
    public JSONObject getJSONObject()
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("className", TAG);
            obj.put("uid", uid);
            obj.put("loginType", loginType);
            obj.put("openId", openId);
            obj.put("accessToken", accessToken);
            obj.put("expires", expires);
            obj.put("monitorEndTime", monitorEndTime);

            // The profile key is omitted when userProfile is null, so loading the result keeps the
            // target's existing profile.
            if (userProfile != null) {
                obj.put("userProfile", userProfile.getJSONObject());
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
            LiveLog.info(TAG, "account: getJSONObject exception:" + e.getMessage());
        }

        return obj;
    }

    @Override
    public boolean isInstanceof(JSONObject obj)
    {
        if (obj == null)
        {
            return false;
        }

        try
        {
            // optString yields an empty string for a missing key, which does not equal TAG.
            return TextUtils.equals(obj.optString("className"), TAG);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * accessToken is left out, so the string can be logged without it.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("paramType=").append(AccountUtil.getLoginTypeName(getLoginType()));
        sb.append(",uid=").append(uid);
        sb.append(",openId=").append(openId);
        sb.append(",expires=").append(expires);

        return sb.toString();
    }

    /**
     * The value set here is what getToken returns and what getJSONObject saves.
     */
    public void setAccessToken(String token) {
        this.accessToken = token;
    }

}
