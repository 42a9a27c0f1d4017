/*
 * Holds the flag colour, medal and flag image URLs for one level, with level as the unique column
 * under the REPLACE clause, so each level keeps at most one row.
 */
package com.tencent.qgame.component.danmaku.business.entity;

import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "level")
public class GangFlagEntity extends DbEntity {
    public int level = 0;
    public String gangFlagColor = "";
    public String gangMedalUrl = "";
    public String largeGangFlagUrl = "";
    public String smallGangFlagUrl = "";
    public int version = 0;

    public GangFlagEntity() {}

    /**
     * Parameters come as version then level, the reverse of the assignment order below; the four
     * trailing Strings are positional, so swapping two compiles without warning.
     */
    public GangFlagEntity(int version, int level, String gangMedalUrl, String smallGangFlagUrl,
            String largeGangFlagUrl, String gangFlagColor) {
        this.level = level;
        this.version = version;
        this.gangMedalUrl = gangMedalUrl;
        this.smallGangFlagUrl = smallGangFlagUrl;
        this.largeGangFlagUrl = largeGangFlagUrl;
        this.gangFlagColor = gangFlagColor;
    }
}
