/*
 * Represents one push message as a database entity. It can be built from a JSON string, a string
 * map or an SMsgInfo object, and each path fills the same fields and stamps the current account
 * uid. The ext map and the red path list are not stored directly: they are kept as the extData
 * string and the redPaths bytes. Setters write both forms, and getters rebuild the in-memory form
 * lazily. Messages count as equal when msgId and uid match, and they sort unread first, newest
 * first within each group.
 */
package com.tencent.liveassistant.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.DbIgnore;
import com.tencent.qgame.component.db.UniqueConstraint;
import com.tencent.jaltalor.component.wns.push.PushType;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SMsgInfo;

import app.media.LiveLog;
import app.util.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A row with the same msgId and uid pair as an existing row replaces it rather than failing, which
 * matches how equals identifies messages.
 */
@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "msgId,uid")
public class PushMessage extends DbEntity implements Comparable<PushMessage>, PushType {

    public static String TAG = "PushMessage";

    public String msgId;
    public String title;
    public String content;
    public String image;

    @DbIgnore
    private Map<String, String> extMap;

    /**
     * Stored form of extMap. It starts as an empty string, so getExtMap returns null only if
     * extData is set to null.
     */
    public String extData = ""; // 将Map序列化后的数据
    public String target;
    public int type;
    public int status;

    //push type
    public int strong_hint = 0;
    public int strong_hint_show_count = 0;

    public long timeStamp;
    public long uid;
    public long receiveUid;
    public boolean isRead = false;

    @DbIgnore
    private ArrayList<String> redPathList;
    public byte[] redPaths;

    public PushMessage() {
        uid = 0;
        receiveUid = 0;
        type = 0;
        status = 0;
        strong_hint = 0;
        strong_hint_show_count = 0;
    }

    /**
     * Returns null only for null or empty input. On a JSONException the partly filled message is
     * still returned, keeping the fields set before the failing key. tm, target, show and
     * strong_hint are read with getters that throw when the key is missing; the other keys are
     * optional.
     */
    public static PushMessage getMessage(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        PushMessage msg = new PushMessage();
        try {
            msg.receiveUid = msg.uid = AccountUtil.getUid();

            JSONObject obj = new JSONObject(json);
            msg.msgId = obj.optString("msgid");
            msg.title = obj.optString("title");
            msg.content = obj.optString("content");
            msg.image = obj.optString("image_url");
            // Overwrites the account uid just assigned, so receiveUid ends up as the payload's uid
            // or 0, while uid stays the account's.
            msg.receiveUid = obj.optLong("uid", 0);

            JSONArray path = obj.optJSONArray("red_path");
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; path != null && i < path.length(); i++) {
                list.add(path.getString(i));
            }
            msg.setRedPathList(list);

            msg.timeStamp = obj.getLong("tm");
            msg.target = obj.getString("target");
            msg.type = obj.getInt("show");

            msg.strong_hint = obj.getInt("strong_hint");

            JSONObject ext = obj.optJSONObject("ext");
            // ext is read only when bit 0x10 of show is set. For example, show 0x11 keeps mm and
            // param, while show 0x01 ignores ext and leaves extData empty.
            if ((msg.type & 0x10) != 0 && ext != null) {
                String mmid = ext.optString("mm", "");
                String mask = ext.optString("param", "");
                Map<String, String> extIcon = new HashMap<>();
                extIcon.put("mm", mmid);
                extIcon.put("param", mask);
                msg.setExtMap(extIcon);
            }
        } catch (JSONException e) {
            LiveLog.warn(TAG, "parse json error:" + e.getMessage());
        }

        return msg;
    }

    public PushMessage(Map<String, String> dataMap) {
        this.parsePushMessage(dataMap);
    }

    /**
     * Missing or empty entries become empty strings or 0. Any exception, such as a non-numeric uid
     * or tm, is only logged and leaves the fields set before it in place.
     */
    private void parsePushMessage(Map<String, String> dataMap) {
        try {
            receiveUid = uid = AccountUtil.getUid();
            if (dataMap != null) {
                msgId = !TextUtils.isEmpty(dataMap.get("msgid")) ? dataMap.get("msgid") : "";
                title = !TextUtils.isEmpty(dataMap.get("title")) ? dataMap.get("title") : "";
                content = !TextUtils.isEmpty(dataMap.get("content")) ? dataMap.get("content") : "";
                image = !TextUtils.isEmpty(dataMap.get("image_url")) ? dataMap.get("image_url") : "";
                receiveUid = !TextUtils.isEmpty(dataMap.get("uid")) ? Long.parseLong(dataMap.get("uid")) : 0;

                strong_hint = !TextUtils.isEmpty(dataMap.get("strong_hint")) ? Integer.parseInt(dataMap.get("strong_hint")) : 0;

                String jsonPath = !TextUtils.isEmpty(dataMap.get("red_path")) ? dataMap.get("red_path") : "";
                // Here red_path arrives as JSON array text, so it is parsed first; without it the
                // red path list stays unset.
                if (!TextUtils.isEmpty(jsonPath)) {
                    JSONArray path = new JSONArray(jsonPath);
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < path.length(); i++) {
                        list.add(path.getString(i));
                    }
                    this.setRedPathList(list);
                }
                timeStamp = !TextUtils.isEmpty(dataMap.get("tm")) ? Long.parseLong(dataMap.get("tm")) : 0;
                target = !TextUtils.isEmpty(dataMap.get("target")) ? dataMap.get("target") : "";
                type = !TextUtils.isEmpty(dataMap.get("show")) ? Integer.parseInt(dataMap.get("show")) : 0;

                JSONObject ext = dataMap.containsKey("ext") ? (new JSONObject(dataMap.get("ext"))) : null;
                if ((type & 0x10) != 0 && ext != null) {
                    String mmid = ext.optString("mm", "");
                    String param = ext.optString("param", "");
                    Map<String, String> extIcon = new HashMap<>();
                    extIcon.put("mm", mmid);
                    extIcon.put("param", param);
                    setExtMap(extIcon);
                }
            }
        } catch (Exception e) {
            LiveLog.warn(TAG, "parse json error:" + e.getMessage());
        }
    }

    public PushMessage(SMsgInfo msgInfo) {
        parsePushMessage(msgInfo);
    }

    /**
     * Unlike the other parsers, this one does not take receiveUid from the message; both uid
     * fields get the account uid. A null msgInfo leaves every field at its default.
     */
    private void parsePushMessage(SMsgInfo msgInfo) {
        if (null != msgInfo) {
            msgId = msgInfo.msgid;
            title = msgInfo.title;
            content = msgInfo.content;
            image = msgInfo.image_url;
            receiveUid = uid = AccountUtil.getUid();
            setRedPathList(msgInfo.red_path);
            timeStamp = msgInfo.tm;
            target = msgInfo.target;
            type = msgInfo.show;
            strong_hint = msgInfo.strong_hint;
            setExtMap(msgInfo.ext);
        }
    }

    /**
     * Parses extData once and caches the map, so assigning extData directly afterwards does not
     * refresh the cached map.
     */
    public Map<String, String> getExtMap() {
        if (extData == null) {
            return null;
        }
        if (extMap == null) {
            extMap = ConvertUtil.stringToMap(extData);
        }
        return extMap;
    }

    /**
     * A null map is ignored and the previous values are kept; otherwise the map and its string
     * form are updated together.
     */
    public void setExtMap(Map<String, String> extMap) {
        if (extMap == null) {
            return;
        }
        this.extMap = extMap;
        extData = ConvertUtil.mapToString(this.extMap);
    }

    /**
     * Deserializes redPaths on first use. If the bytes do not decode to an ArrayList, nothing is
     * cached, null is returned, and decoding is tried again on the next call.
     */
    public ArrayList<String> getRedPathList() {
        if (redPaths == null) {
            return null;
        }
        if (redPathList == null) {
            Object object = ConvertUtil.byteToObject(redPaths);
            if (object instanceof ArrayList) {
                redPathList = (ArrayList<String>) object;
            }
        }
        return redPathList;
    }

    /**
     * Stores a copy, so later changes to the caller's list affect neither redPathList nor the
     * serialized redPaths.
     */
    public void setRedPathList(ArrayList<String> redPathList) {
        if (redPathList == null) {
            return;
        }
        redPaths = ConvertUtil.objectToByte(redPathList);
        this.redPathList = new ArrayList<>();
        this.redPathList.addAll(redPathList);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PushMessage) {
            PushMessage message = (PushMessage) obj;
            // Compares the msgId text, treating two nulls as equal, plus uid; receiveUid, read
            // state and content are ignored.
            return TextUtils.equals(((PushMessage) obj).msgId, this.msgId) && this.uid == message.uid;
        }
        return super.equals(obj);
    }

    @Override
    public int compareTo(@NonNull PushMessage another) {
        // Unread messages sort before read ones whatever their times; for example, an unread
        // message at tm 5 precedes a read one at tm 9. Within the same read state the larger
        // timeStamp comes first, and equal times compare as 0.
        if (another.isRead != this.isRead) {
            return another.isRead ? -1 : 1;
        }
        if (this.timeStamp > another.timeStamp) {
            return -1;
        } else if (this.timeStamp == another.timeStamp) {
            return 0;
        }
        return 1;
    }
}
