/*
 * User record with public fields and a JSON round trip: getJSONObject writes the fields into a new
 * object, and setJSONObject reads them back. JSON keys mix camelCase and snake_case
 * (banned_reason, room_id), and both methods must use the same spelling. has_set_lbs_addr is
 * neither written nor read, so it does not survive a round trip.
 */
package com.tencent.jaltalor.live.data.model;

import java.io.Serializable;

import org.json.JSONObject;

public class UserProfile implements Serializable {

    public static final int USER_ROLE_ANCHOR = 1020;

    public static final int ANCHOR_IS_BANNED = 1;

    public String nickName;
    public String headerUrl;
    public String channelId;
    public long uin;
    public long uid;
    public int role;
    public boolean isGameNeedBind;
    public String lastGameId;
    public long bindUin;
    public long bindTime;
    public String bindNickName;
    public int status;//0 正常 1 封禁 参考 ANCHOR_IS_BANNED
    public int has_set_lbs_addr;//0 没有设置 1 设置
    public String bannedReason;//封禁原因
    public String bannedTitle;//解封申诉提示内容
    public String bannedButton;//解封申诉按钮内容
    public String bannedJumpUrl;//解封申诉url
    public long roomId; //主播房间号


    /**
     * A fresh object is built on every call. In org.json, put with a null value drops the key, so
     * a null nickName is omitted. If an exception is thrown, the object is returned with only the
     * keys added before it.
     */
    public JSONObject getJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
            object.put("nickName", nickName);
            object.put("channelId", channelId);
            object.put("headerUrl", headerUrl);
            object.put("role", role);
            object.put("uin", uin);
            object.put("lastGameId", lastGameId);
            object.put("isGameNeedBind", isGameNeedBind);
            object.put("bindUin", bindUin);
            object.put("bindTime", bindTime);
            object.put("bindNickName", bindNickName);
            object.put("status", status);
            object.put("banned_reason", bannedReason);
            object.put("banned_title", bannedTitle);
            object.put("banned_button", bannedButton);
            object.put("banned_jumpurl", bannedJumpUrl);
            object.put("room_id", roomId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Returns true for every argument, null included.
     */
    public boolean isInstanceof(JSONObject object) {
        return true;
    }

    /**
     * A null argument leaves every field unchanged. Otherwise each field listed below is
     * overwritten: missing keys become 0, false or "", so a nickName omitted as null comes back as
     * "".
     */
    public void setJSONObject(JSONObject object) {
        if (object == null) return;

        try {
            uid = object.optLong("uid");
            nickName = object.optString("nickName");
            channelId = object.optString("channelId");
            headerUrl = object.optString("headerUrl");
            role = object.optInt("role");
            uin = object.optLong("uin");
            lastGameId = object.optString("lastGameId");
            isGameNeedBind = object.optBoolean("isGameNeedBind");
            bindUin = object.optLong("bindUin");
            bindTime = object.optLong("bindTime");
            bindNickName = object.optString("bindNickName");
            status =  object.optInt("status");
            bannedReason = object.optString("banned_reason");
            bannedTitle = object.optString("banned_title");
            bannedButton = object.optString("banned_button");
            bannedJumpUrl = object.optString("banned_jumpurl");
            roomId =  object.optLong("room_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
