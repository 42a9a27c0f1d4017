/*
 * Stores one badge level as a database row keyed uniquely by the pair of badgeId and level, where
 * the REPLACE clause lets a newer row for the same pair take the old one's place. The class is
 * also Serializable, and toString lists every field for logging.
 */
package com.tencent.qgame.component.danmaku.business.entity;

import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

import java.io.Serializable;

@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "badgeId,level")
public class BadgeDetail extends DbEntity implements Serializable {
    public static final String BADGE_CACHE_KEY_SEPARATOR = "-";
    public static final int BADGE_MIN_ICON_HEIGHT = 36;
    public static final int BADGE_MIN_ICON_WIDTH = 122;
    public static final String TABLE_NAME = "BadgeDetail";
    public String acquireDesc;
    public long acquireTime;
    public int badgeId;
    public String bigPicUrl;
    public long endTime;
    public String iconUrl;
    public int level;
    public String name;
    public int orderIndex;
    public String source;
    public long startTime;
    public long updateTime;

    /**
     * Builds a text key from the same pair the unique constraint uses, joined by the separator
     * constant: getBadgeKey(12, 3) gives "12-3".
     */
    public static String getBadgeKey(int badgeId, int level) {
        return badgeId + BADGE_CACHE_KEY_SEPARATOR + level;
    }

    @Override
    public String toString() {
        return "badgeId=" + this.badgeId + ",level=" + this.level + ",name=" + this.name + ",source=" + this.source
                + ",startTime=" + this.startTime + ",endTime=" + this.endTime + ",updateTime=" + this.updateTime
                + ",acquireTime=" + this.acquireTime + ",iconUrl=" + this.iconUrl + ",orderIndex=" + this.orderIndex
                + ",bigPicUrl=" + this.bigPicUrl;
    }
}
