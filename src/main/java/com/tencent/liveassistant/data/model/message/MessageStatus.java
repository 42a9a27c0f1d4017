package com.tencent.liveassistant.data.model.message;

import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

/**
 * The state the user gave one stored message (read, strong hint shown, ...), one row per
 * (msgId, uid); storing the same pair again replaces it.
 */
@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "msgId,uid")
public class MessageStatus extends DbEntity {

    public String msgId;
    public long uid;
    public int status;
}
