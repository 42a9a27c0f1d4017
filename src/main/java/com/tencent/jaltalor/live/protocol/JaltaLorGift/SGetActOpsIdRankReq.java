/*
 * Models a rank lookup request as a JCE struct with two ints and one nullable string at tags 0 to
 * 2. It also carries a command name constant that neither serialization method touches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetActOpsIdRankReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "SGetActOpsIdRank";
    public int ops_id = 0;
    /**
     * The only field writeTo can leave out: when it is null, tag 1 is skipped, and a reader then
     * gets this string without a fallback value.
     */
    @androidx.annotation.Nullable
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

    public SGetActOpsIdRankReq(int ops_id, String id_in_rank, int use_curr_uid) {
        this.ops_id = ops_id;
        this.id_in_rank = id_in_rank;
        this.use_curr_uid = use_curr_uid;
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // ops_id and use_curr_uid keep their current values when tag 0 or tag 2 is missing, which
        // is 0 on a new object.
        this.ops_id = reader.read(this.ops_id, 0, false);
        this.id_in_rank = reader.readString(1, false);
        this.use_curr_uid = reader.read(this.use_curr_uid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        writer.write(this.ops_id, 0);
        if (this.id_in_rank != null) {
            writer.write(this.id_in_rank, 1);
        }

        writer.write(this.use_curr_uid, 2);
    }
}
