/*
 * Encodes and decodes an SRankItem under JCE tag 0 and an int total under tag 1. The rank is
 * decoded against a static prototype and written only when non-null, while total is always
 * written.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVodRankListRsp extends JceStruct {
    /**
     * Shared by all instances; it only tells the reader which struct type tag 0 holds.
     */
    static SRankItem cache_rank = new SRankItem();
    public SRankItem rank = null;
    public int total = 0;

    public SGetVodRankListRsp() {
    }

    public SGetVodRankListRsp(SRankItem rank, int total) {
        this.rank = rank;
        this.total = total;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.rank = (SRankItem) jceInputStream.read(cache_rank, 0, false);
        this.total = jceInputStream.read(this.total, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        SRankItem rank = this.rank;
        if (rank != null) {
            jceOutputStream.write(rank, 0);
        }
        jceOutputStream.write(this.total, 1);
    }
}
