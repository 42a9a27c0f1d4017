/*
 * Encodes and decodes five primitive fields: tt, uid, rank_type, page_id and page_num go out under
 * JCE tags 0 to 4 in that order and are read back from the same tags. All five are primitives, so
 * writeTo writes each one unconditionally.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRankListReq extends JceStruct {
    static int cache_rank_type;
    public int tt = 0;
    public long uid = 0;
    public int rank_type = 0;
    /**
     * Defaults of 1 and 10 are sent when the caller leaves these fields unset, and readFrom on a
     * fresh object keeps them when tag 3 or 4 is missing.
     */
    public long page_id = 1;
    public long page_num = 10;

    public SGetRankListReq() {
    }

    public SGetRankListReq(int tt, long uid, int rank_type, long page_id, long page_num) {
        this.tt = tt;
        this.uid = uid;
        this.rank_type = rank_type;
        this.page_id = page_id;
        this.page_num = page_num;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read is optional and passes the current field value as the result for a missing
        // tag.
        this.tt = jceInputStream.read(this.tt, 0, false);
        this.uid = jceInputStream.read(this.uid, 1, false);
        this.rank_type = jceInputStream.read(this.rank_type, 2, false);
        this.page_id = jceInputStream.read(this.page_id, 3, false);
        this.page_num = jceInputStream.read(this.page_num, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tt, 0);
        jceOutputStream.write(this.uid, 1);
        jceOutputStream.write(this.rank_type, 2);
        jceOutputStream.write(this.page_id, 3);
        jceOutputStream.write(this.page_num, 4);
    }
}
