/*
 * Stores one achievement medal row with a version, an id and two URL strings; the unique
 * constraint on id uses the REPLACE conflict clause, so saving a medal whose id is already stored
 * replaces the old row.
 */
package com.tencent.qgame.component.danmaku.business.entity;

import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "id")
public class AchievementMedalEntity extends DbEntity {
    public String id = "";
    public String jumpUrl = "";
    public String smallImgUrl = "";
    public long version = 0;

    public AchievementMedalEntity() {}

    public AchievementMedalEntity(long version, String id, String smallImgUrl, String jumpUrl) {
        this.version = version;
        this.id = id;
        this.smallImgUrl = smallImgUrl;
        this.jumpUrl = jumpUrl;
    }
}
