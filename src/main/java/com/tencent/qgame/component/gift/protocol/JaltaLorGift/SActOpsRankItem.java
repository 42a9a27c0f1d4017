/*
 * Carries one ranking row in JCE form: name, icon, value, id within the rank, rank position and a
 * live-status integer, under tags 0 to 5. readFrom treats all tags as optional and passes each
 * number's current value as its fallback. writeTo always writes the three numbers and skips any
 * null string.
 */
package com.tencent.qgame.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SActOpsRankItem extends JceStruct {
    public String name; //名称

    public String icon; //运营图标

    public long value;

    public String id_in_rank;

    public int rank;

    public int is_live;

    public SActOpsRankItem() {
        this.name = "";
        this.icon = "";
        this.value = 0L;
        this.id_in_rank = "";
        this.rank = 0;
        this.is_live = 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, false);
        this.icon = jceInputStream.readString(1, false);
        this.value = jceInputStream.read(this.value, 2, false);
        this.id_in_rank = jceInputStream.readString(3, false);
        this.rank = jceInputStream.read(this.rank, 4, false);
        this.is_live = jceInputStream.read(this.is_live, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.name != null) {
            jceOutputStream.write(this.name, 0);
        }
        if (this.icon != null) {
            jceOutputStream.write(this.icon, 1);
        }
        jceOutputStream.write(this.value, 2);
        if (this.id_in_rank != null) {
            jceOutputStream.write(this.id_in_rank, 3);
        }
        jceOutputStream.write(this.rank, 4);
        jceOutputStream.write(this.is_live, 5);
    }

    /**
     * Defaults are set first and then replaced by the arguments, so null strings passed in remain
     * null and are skipped on write.
     */
    public SActOpsRankItem(String name, String icon, long value, String id_in_rank, int rank, int is_live) {
        this.name = "";
        this.icon = "";
        this.value = 0L;
        this.id_in_rank = "";
        this.rank = 0;
        this.is_live = 0;
        this.name = name;
        this.icon = icon;
        this.value = value;
        this.id_in_rank = id_in_rank;
        this.rank = rank;
        this.is_live = is_live;
    }
}
