package com.tencent.liveassistant.data.model.personal;

import android.text.TextUtils;

import com.tencent.liveassistant.data.PushMessage;

import java.util.Map;

/**
 * One message of the user's message list, taken from a stored push message. state is the message's status:
 * 0 unread, 1 read, 2 to 4 an action taken on it (final).
 */
public class UserMessageItem {
    public long _id;
    public String msgId;
    public long uid;
    public String title;
    public String content;
    public String target;
    /** Seconds, as the push message carries it. */
    public long time;
    public int state;
    public Map<String, String> ext;
    public boolean isSelected;

    public UserMessageItem(PushMessage message) {
        this._id = message._id;
        this.msgId = message.msgId;
        this.uid = message.uid;
        this.title = message.title;
        this.content = message.content;
        this.target = message.target;
        this.time = message.timeStamp;
        this.state = message.status;
        this.ext = message.getExtMap();
    }

    /** True when the message carries an action (ext's "mm" key): its row shows the action button. */
    public boolean isOperated() {
        return ext != null && !TextUtils.isEmpty(ext.get("mm"));
    }
}
