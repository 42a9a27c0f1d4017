package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * All four fields are numeric, so writeTo always writes numbers 0 to 3, even while start and num
 * are still 0.
 */
public final class SGetActOpsRankReq extends g_2 {
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "SGetActOpsRank";
    public int ops_id = 0;
    public int start = 0;
    public int num = 0;
    public long anchor_id = 0L;

    public SGetActOpsRankReq() {
    }

    public SGetActOpsRankReq(int ops_id) {
        this.ops_id = ops_id;
    }

    public SGetActOpsRankReq(int ops_id, int start) {
        this.ops_id = ops_id;
        this.start = start;
    }

    public SGetActOpsRankReq(int ops_id, int start, int num) {
        this.ops_id = ops_id;
        this.start = start;
        this.num = num;
    }

    /**
     * anchor_id is a long while the other three are int. Keep these types so the same overloads
     * are used on read and write.
     */
    public SGetActOpsRankReq(int ops_id, int start, int num, long anchor_id) {
        this.ops_id = ops_id;
        this.start = start;
        this.num = num;
        this.anchor_id = anchor_id;
    }

    @Override
    public void readFrom(e_2 reader) {
        this.ops_id = reader.a(this.ops_id, 0, false);
        this.start = reader.a(this.start, 1, false);
        this.num = reader.a(this.num, 2, false);
        this.anchor_id = reader.a(this.anchor_id, 3, false);
    }

    @Override
    public void writeTo(f_2 writer) {
        writer.a(this.ops_id, 0);
        writer.a(this.start, 1);
        writer.a(this.num, 2);
        writer.a(this.anchor_id, 3);
    }
}
