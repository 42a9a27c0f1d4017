/*
 * Stores the display material for one guardian medal as a database row keyed uniquely by guardId,
 * built either empty or from a protocol struct. The struct constructor copies the medal fields,
 * while updateTime is set separately through setVersionTime and read back through getVersionTime.
 */
package com.tencent.qgame.component.danmaku.business.entity;

import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansguardianMedalMaterialItem;
import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "guardId")
public class GuardianMedalMaterialItem extends DbEntity {
    /**
     * Static and not final, so the table name can be reassigned by any code that can see it.
     */
    public static String sBasicTableName = "GuardianMedalMaterialItem";
    public String bigBgUrl;
    public String bigDynamicEffect;
    public String bigTailDynamicEffect;
    public int guardId;
    public int level;
    public String name;
    public String smallBgUrl;
    public String smallDynamicEffect;
    public String smallTailDynamicEffect;
    public long updateTime;

    public GuardianMedalMaterialItem() {}

    /**
     * Only an SFansguardianMedalMaterialItem is copied; any other struct, or null, leaves every
     * String null and every number zero, including guardId, the unique column.
     */
    public GuardianMedalMaterialItem(JceStruct struct) {
        if (struct instanceof SFansguardianMedalMaterialItem) {
            SFansguardianMedalMaterialItem info = (SFansguardianMedalMaterialItem) struct;
            // medal_id becomes guardId and medal_desc becomes name; the other fields map to
            // matching names.
            this.guardId = info.medal_id;
            this.name = info.medal_desc;
            this.smallBgUrl = info.small_bg_url;
            this.smallDynamicEffect = info.small_dynamic_effect;
            this.smallTailDynamicEffect = info.small_tail_dynamic_effect;
            this.bigBgUrl = info.big_bg_url;
            this.bigDynamicEffect = info.big_dynamic_effect;
            this.bigTailDynamicEffect = info.big_tail_dynamic_effect;
            this.level = info.medal_level;
        }
    }

    public long getVersionTime() {
        return this.updateTime;
    }

    public void setVersionTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "GuardianMedalMaterialItem{updateTime=" + this.updateTime + ", guardId=" + this.guardId + ", name='"
                + this.name + "', smallBgUrl='" + this.smallBgUrl + "', smallDynamicEffect='" + this.smallDynamicEffect
                + "', smallTailDynamicEffect='" + this.smallTailDynamicEffect + "', bigBgUrl='" + this.bigBgUrl
                + "', bigDynamicEffect='" + this.bigDynamicEffect + "', bigTailDynamicEffect='"
                + this.bigTailDynamicEffect + "', level=" + this.level + "}";
    }
}
