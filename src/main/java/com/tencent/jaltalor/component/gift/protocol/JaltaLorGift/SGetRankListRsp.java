/*
 * Encodes and decodes three SRankItem values under JCE tags 0, 1 and 3 plus the int
 * refresh_interval under tag 2. readFrom decodes each rank against its own static prototype;
 * writeTo emits the fields in tag order, skipping null ranks but always writing refresh_interval.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRankListRsp extends JceStruct {
    /**
     * Static prototypes shared by all instances; readFrom uses them to know which struct type each
     * rank tag holds.
     */
    static SRankItem cache_total_rank = new SRankItem();
    static SRankItem cache_week_rank = new SRankItem();
    static SRankItem cache_day_rank = new SRankItem();
    public SRankItem total_rank = null;
    public SRankItem week_rank = null;
    /**
     * The default 10 is written when unset, and readFrom on a fresh object keeps it when tag 2 is
     * missing.
     */
    public int refresh_interval = 10;
    public SRankItem day_rank = null;

    public SGetRankListRsp() {
    }

    public SGetRankListRsp(SRankItem total_rank, SRankItem week_rank, int refresh_interval, SRankItem day_rank) {
        this.total_rank = total_rank;
        this.week_rank = week_rank;
        this.refresh_interval = refresh_interval;
        this.day_rank = day_rank;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.total_rank = (SRankItem) jceInputStream.read(cache_total_rank, 0, false);
        this.week_rank = (SRankItem) jceInputStream.read(cache_week_rank, 1, false);
        this.refresh_interval = jceInputStream.read(this.refresh_interval, 2, false);
        this.day_rank = (SRankItem) jceInputStream.read(cache_day_rank, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        SRankItem total_rank = this.total_rank;
        if (total_rank != null) {
            jceOutputStream.write(total_rank, 0);
        }
        SRankItem week_rank = this.week_rank;
        if (week_rank != null) {
            jceOutputStream.write(week_rank, 1);
        }
        jceOutputStream.write(this.refresh_interval, 2);
        // day_rank carries tag 3, so it is written after refresh_interval to keep the stream in
        // tag order.
        SRankItem day_rank = this.day_rank;
        if (day_rank != null) {
            jceOutputStream.write(day_rank, 3);
        }
    }
}
