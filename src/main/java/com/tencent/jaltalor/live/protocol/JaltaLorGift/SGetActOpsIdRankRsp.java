/*
 * Wraps one optional SActOpsRankItem at tag 0 as a JCE response.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetActOpsIdRankRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static prototype whose type tells the reader which struct to decode under tag 0; it is
     * shared by all instances.
     */
    static SActOpsRankItem cache_rank = new SActOpsRankItem();
    @androidx.annotation.Nullable
    public SActOpsRankItem rank = null;

    public SGetActOpsIdRankRsp() {
    }

    public SGetActOpsIdRankRsp(SActOpsRankItem rank) {
        this.rank = rank;
    }

    @Override
    public void readFrom(JceInputStream reader) {
        this.rank = (SActOpsRankItem)reader.read(cache_rank, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // When rank is null nothing is written, so the encoded struct carries no tags.
        if (this.rank != null) {
            writer.write(this.rank, 0);
        }

    }
}
