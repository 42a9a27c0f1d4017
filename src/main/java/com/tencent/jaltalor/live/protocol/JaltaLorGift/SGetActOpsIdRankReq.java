package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request body for SGetActOpsIdRank. id_in_rank is skipped on write when null, while ops_id and
 * use_curr_uid are always written.
 */
public final class SGetActOpsIdRankReq extends g_2 {
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "SGetActOpsIdRank";
    public int ops_id = 0;
    @androidx.annotation.i0
    public String id_in_rank = "";
    public int use_curr_uid = 0;

    public SGetActOpsIdRankReq() {
    }

    public SGetActOpsIdRankReq(int ops_id) {
        this.ops_id = ops_id;
    }

    public SGetActOpsIdRankReq(int ops_id, String id_in_rank) {
        this.ops_id = ops_id;
        this.id_in_rank = id_in_rank;
    }

    /**
     * use_curr_uid is an int, not a boolean, and stays 0 unless this constructor or a direct
     * assignment sets it.
     */
    public SGetActOpsIdRankReq(int ops_id, String id_in_rank, int use_curr_uid) {
        this.ops_id = ops_id;
        this.id_in_rank = id_in_rank;
        this.use_curr_uid = use_curr_uid;
    }

    @Override
    public void readFrom(e_2 reader) {
        this.ops_id = reader.a(this.ops_id, 0, false);
        this.id_in_rank = reader.b(1, false);
        this.use_curr_uid = reader.a(this.use_curr_uid, 2, false);
    }

    @Override
    public void writeTo(f_2 writer) {
        writer.a(this.ops_id, 0);
        if (this.id_in_rank != null) {
            writer.a(this.id_in_rank, 1);
        }

        writer.a(this.use_curr_uid, 2);
    }
}
