/*
 * Receives push messages, parses their JSON content into a PushMessage and hands each parsed
 * message to PushMessageUtil.INSTANCE.processMessage.
 */
package com.tencent.liveassistant.data;

import android.text.TextUtils;

import com.tencent.liveassistant.helper.push.PushMessageUtil;
import com.tencent.jaltalor.component.wns.push.WnsPushMessage;
import com.tencent.jaltalor.component.wns.callback.WnsPushListener;

import app.media.LiveLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息接收处理Listerner
 */
public class GetWnsPushMessageListerner implements WnsPushListener {

    public static String TAG = "GetWnsPushMessageListerner";

    public static final int RED_DOT_TYPE = 1;

    /**
     * Returns null only for empty input. Optional keys use opt reads with defaults, while tm,
     * target and show are read with get and throw when missing. That exception is caught and
     * logged, so a message is still returned, with the fields parsed before the failure set and
     * the rest left at their defaults.
     */
    public static PushMessage getMessage(String pushStr) {
        if (TextUtils.isEmpty(pushStr)) {
            return null;
        }
        PushMessage msg = new PushMessage();
        try {
            JSONObject object = new JSONObject(pushStr);
            msg.msgId = object.optString("msgid");
            msg.title = object.optString("title");
            msg.content = object.optString("content");
            msg.image = object.optString("image_url");
            msg.receiveUid = object.optLong("uid", 0);
            JSONArray array = object.optJSONArray("red_path");
            ArrayList<String> redPathList = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    redPathList.add(array.getString(i));
                }
            }
            msg.setRedPathList(redPathList);
            msg.timeStamp = object.getLong("tm");
            msg.target = object.getString("target");
            msg.type = object.getInt("show");

            // 自定义消息(type 含 0x10)时取出 ext 中的 mm 和 param 字段
            JSONObject extObject = object.optJSONObject("ext");
            // 1 << 4 is 16, and the shift binds tighter than &, so show 17 passes and show 1 does
            // not; a missing mm or param becomes an empty string.
            if ((msg.type & 1 << 4) != 0 && extObject != null) {
                String mm = extObject.optString("mm", "");
                String param = extObject.optString("param", "");
                Map<String, String> map = new HashMap<>();
                map.put("mm", mm);
                map.put("param",param);
                msg.setExtMap(map);
            }
        } catch (JSONException e) {
            LiveLog.warn(TAG, "parse json error:" + e.getMessage());
        }
        return msg;
    }

    @Override
    public void receiveWnsPushMessage(WnsPushMessage msg) {
        if (msg == null) {
            return;
        }
        // A null here means the push content was empty; bad JSON still yields a message, and that
        // message is forwarded.
        PushMessage message = getMessage(msg.content);
        if (message == null) {
            return;
        }
        LiveLog.debug(TAG, "receiveWnsPushMessage message.msgId=" + message.msgId + ",msg.pushStr=" + msg.content);
        PushMessageUtil.INSTANCE.processMessage(message);
    }
}
