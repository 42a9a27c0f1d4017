package com.tencent.liveassistant.data;

import com.tencent.component.db.ConflictClause;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SCustomMessage;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.DbIgnore;
import com.tencent.qgame.component.db.UniqueConstraint;

/**
 * One message of the server's custom (face) message list, stored one row per msgId; storing the
 * same msgId again replaces the row. Times are the server's seconds.
 */
@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "msgId")
public class FaceMessage extends DbEntity {

    public String msgId = "";
    public int msgType;
    public int pubType;
    public String title = "";
    public String content = "";
    public String url = "";
    public int priority;
    public long beginTime;
    public long endTime;
    // 1 = valid
    public int isValid;

    // when it was last shown (kept in memory by FaceMessageManager)
    @DbIgnore
    public long showTime;

    public FaceMessage() {
    }

    public FaceMessage(SCustomMessage message) {
        msgId = message.msg_id;
        msgType = message.msg_type;
        pubType = message.pub_type;
        title = message.title;
        content = message.content;
        url = message.url;
        priority = message.priority;
        beginTime = message.begin_time;
        endTime = message.end_time;
        isValid = message.is_valid;
    }

    public boolean isValid() {
        return isValid == 1;
    }

    /**
     * The message as a push message of the current account, for the local push path: the url is
     * its target, the begin time its time stamp and the publish type its show flags.
     */
    public PushMessage changeToPushMessage() {
        PushMessage message = new PushMessage();
        message.msgId = msgId;
        message.title = title;
        message.content = content;
        message.target = url;
        message.timeStamp = beginTime;
        message.type = pubType;
        message.receiveUid = message.uid = AccountUtil.getUid();
        return message;
    }
}
