package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetVodRankListRsp extends g_2 {
    /**
     * Shared by all instances and only passed to the reader in readFrom.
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
    public void readFrom(e_2 jceInputStream) {
        this.rank = (SRankItem) jceInputStream.b(cache_rank, 0, false);
        this.total = jceInputStream.a(this.total, 1, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        SRankItem rank = this.rank;
        // A null rank is left out, but total is always written under number 1.
        if (rank != null) {
            jceOutputStream.a(rank, 0);
        }
        jceOutputStream.a(this.total, 1);
    }
}
