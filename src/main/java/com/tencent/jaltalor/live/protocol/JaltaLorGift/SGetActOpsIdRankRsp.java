package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetActOpsIdRankRsp extends g_2 {
    private static final long serialVersionUID = 0;
    /**
     * Created once when the class loads and passed to every readFrom. rank itself stays null until
     * a constructor or readFrom assigns it.
     */
    static SActOpsRankItem cache_rank = new SActOpsRankItem();
    @androidx.annotation.i0
    public SActOpsRankItem rank = null;

    public SGetActOpsIdRankRsp() {
    }

    public SGetActOpsIdRankRsp(SActOpsRankItem rank) {
        this.rank = rank;
    }

    @Override
    public void readFrom(e_2 reader) {
        this.rank = (SActOpsRankItem)reader.b(cache_rank, 0, false);
    }

    @Override
    public void writeTo(f_2 writer) {
        // A null rank is left out, and then writeTo writes nothing at all.
        if (this.rank != null) {
            writer.a(this.rank, 0);
        }

    }
}
