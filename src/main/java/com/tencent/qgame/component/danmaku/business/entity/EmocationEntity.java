/*
 * Holds one row of type, text, name and URL; name is the unique column under the REPLACE clause,
 * so a second row with the same name takes the place of the first.
 */
package com.tencent.qgame.component.danmaku.business.entity;

import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "name")
public class EmocationEntity extends DbEntity {
    public String name = "";
    public String text = "";
    public int type = 0;
    public String url = "";

    public EmocationEntity() {}

    public EmocationEntity(int type, String text, String name, String url) {
        this.text = text;
        this.type = type;
        this.name = name;
        this.url = url;
    }
}
