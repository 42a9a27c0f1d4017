/*
 * Maps a noble level to one badge URL as a database row, with level unique under the REPLACE
 * clause and toString giving both values for logging.
 */
package com.tencent.qgame.component.danmaku.business.entity;

import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "level")
public class NobleBadgeDetail extends DbEntity {
    public int level;
    public String url = "";

    @Override
    public String toString() {
        return "NobleBadgeDetail{level=" + this.level + ", url='" + this.url + "'}";
    }
}
