/*
 * Holds one platform announcement as a database row, filled from a protocol STipsContent record.
 * The table keeps one row per announceId and uid pair and replaces the old row on conflict. equals
 * compares the same pair, so other fields can change without changing identity. copy refreshes the
 * content and version range of an existing row from a newer one.
 */
package com.tencent.qgame.component.common.data.Entity;

import com.tencent.qgame.component.common.protocol.JaltaLorTips.STipsContent;
import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

import app.util.Preconditions;

/**
 * 平台公告表
 */
@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = {
        "announceId,uid"
})
public class Announce extends DbEntity {

    // Default for status. Neither the constructors nor copy assign status, so it keeps whatever
    // value it already had.
    public static final int STATUS_NONE = 0;

    /**
     * 消息标题
     */
    public String title = "";

    /**
     * 消息内容
     */
    public String info = "";

    /**
     * 开始时间
     */
    public long startTime = 0;

    /**
     * 结束时间
     */
    public long endTime = 0;
    /**
     * 消息类型，用于区分消息展示位置
     */
    public int type = 0;
    /**
     * 跳转链接
     */
    public String target = "";

    /**
     * 用户UID
     */
    public long uid = 0;

    /**
     * 该公告是否需要展示
     */
    public int show = 0;

    /**
     * 公告ID, 用于和uid标识出每一条公告，制定唯一性
     */
    public long announceId = 0;

    /**
     * 公告状态
     */
    public int status = STATUS_NONE;

    /**
     * 业务版本限制
     * 用于限制该条公告的业务版本范围
     */
    public String minVer = "";

    /**
     * 业务版本限制
     * 用于限制该条公告的业务版本范围
     */
    public String maxVer = "";

    /**
     * 更新时间
     */
    public long updateTime = 0;

    public Announce() {
    }

    // The source must be non-null and is checked first. Several fields are renamed: pos becomes
    // type, beginVer and endVer become minVer and maxVer, and id becomes announceId. The uid comes
    // from the record itself.
    public Announce(STipsContent tipsContent) {
        Preconditions.checkNotNull(tipsContent);
        this.title = tipsContent.title;
        this.info = tipsContent.info;
        this.startTime = tipsContent.startTime;
        this.endTime = tipsContent.endTime;
        this.type = tipsContent.pos;
        this.target = tipsContent.target;
        this.uid = tipsContent.uid;
        this.show = tipsContent.show;
        this.minVer = tipsContent.beginVer;
        this.maxVer = tipsContent.endVer;
        this.updateTime = tipsContent.updateTime;
        this.announceId = tipsContent.id;
    }

    // Same mapping as the one-argument constructor, except that uid comes from the caller. With
    // the announceId and uid key, one announcement can then be stored once for each user.
    public Announce(STipsContent tipsContent, long uid) {
        Preconditions.checkNotNull(tipsContent);
        this.title = tipsContent.title;
        this.info = tipsContent.info;
        this.startTime = tipsContent.startTime;
        this.endTime = tipsContent.endTime;
        this.type = tipsContent.pos;
        this.target = tipsContent.target;
        this.uid = uid;
        this.show = tipsContent.show;
        this.minVer = tipsContent.beginVer;
        this.maxVer = tipsContent.endVer;
        this.updateTime = tipsContent.updateTime;
        this.announceId = tipsContent.id;
    }

    // Overwrites content fields in place and returns this for chaining; the argument must be
    // non-null. announceId, uid, type and status are not copied, so the row keeps its identity,
    // placement and status.
    public Announce copy(Announce copy) {
        this.minVer = copy.minVer;
        this.maxVer = copy.maxVer;
        this.endTime = copy.endTime;
        this.startTime = copy.startTime;
        this.info = copy.info;
        this.show = copy.show;
        this.title = copy.title;
        this.target = copy.target;
        this.updateTime = copy.updateTime;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Announce)) {
            return false;
        }
        Announce entity = (Announce) obj;
        if (this.announceId == entity.announceId && this.uid == entity.uid) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints every field, with announceId labelled as id.
        final StringBuilder sb = new StringBuilder("Announce{");
        sb.append("title='").append(title).append('\'');
        sb.append(", info='").append(info).append('\'');
        sb.append(", startTime=").append(startTime);
        sb.append(", endTime=").append(endTime);
        sb.append(", type=").append(type);
        sb.append(", target='").append(target).append('\'');
        sb.append(", uid=").append(uid);
        sb.append(", show=").append(show);
        sb.append(", id='").append(announceId).append('\'');
        sb.append(", status=").append(status);
        sb.append(", updateTime=").append(updateTime);
        sb.append(", minVer='").append(minVer).append('\'');
        sb.append(", maxVer='").append(maxVer).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
