/*
 * Turns a push's extension content, given as a string map or as a JSON object string, into a
 * message id, command name, command body text and numeric user id. Both constructors end in
 * fillFromMap, which reads the keys msgid, cmd, content and uid. Any missing or empty key leaves
 * an empty string or zero, so callers can compare fields without null checks.
 */
package com.tencent.liveassistant.push;

import android.text.TextUtils;

import app.media.LiveLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云控命令， 格式如下：
 * <p>
 * {
 * uid: 10000,
 * cmd: "pgg_push_cmd",
 * msgid: "1",
 * content: {
 * "delay": 120
 * }
 * }
 * <p>
 * 目前支持的命令：
 * <p>
 * pgg_push_cmd
 */
public class PushCommand {

    public static final String TAG = "PushCommand";

    public String msgId = "";
    public String pushCmd = "";
    public String cmdBody = "";
    public long userId;

    public PushCommand() {
    }

    /**
     * 通过map格式的extContent构造
     */
    public PushCommand(Map<String, String> extContent) {
        // A null map is tolerated: fillFromMap skips it and every field keeps its default.
        fillFromMap(extContent);
    }

    public PushCommand(String extContent) {
        JSONObject extObj;
        try {
            // An empty string skips parsing, and malformed JSON is only logged. In both cases
            // fillFromMap is never reached, so the fields keep their defaults.
            if (!TextUtils.isEmpty(extContent)) {
                HashMap<String, String> map = new HashMap<>();
                extObj = new JSONObject(extContent);
                Iterator it = extObj.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // getString coerces non-string values to text, so a nested content object
                    // arrives as its JSON string, which the command dispatcher parses again.
                    String value = extObj.getString(key);
                    map.put(key, value);
                }
                fillFromMap(map);
            }
        } catch (JSONException e) {
            LiveLog.warn(TAG, "parse json error:" + e.getMessage());
        }
    }


    private void fillFromMap(Map<String, String> extContent) {
        if (extContent != null) {
            try {
                msgId = !TextUtils.isEmpty(extContent.get("msgid")) ? extContent.get("msgid") : "";
                pushCmd = !TextUtils.isEmpty(extContent.get("cmd")) ? extContent.get("cmd") : "";
                cmdBody = !TextUtils.isEmpty(extContent.get("content")) ? extContent.get("content") : "";
                // The assignments run in order, so a non-numeric uid such as "abc" throws after
                // msgId, pushCmd and cmdBody are already set, and the catch leaves userId
                // unchanged.
                userId = !TextUtils.isEmpty(extContent.get("uid")) ? Long.parseLong(extContent.get("uid")) : 0;
            } catch (Exception e) {
                LiveLog.warn(TAG, "parse ext content error:" + e.getMessage());
            }
        }
    }

    @Override
    public String toString() {
        return "PushCommand{" +
                "msgId='" + msgId + '\'' +
                ", pushCmd='" + pushCmd + '\'' +
                ", cmdBody='" + cmdBody + '\'' +
                ", userId=" + userId +
                '}';
    }
}
