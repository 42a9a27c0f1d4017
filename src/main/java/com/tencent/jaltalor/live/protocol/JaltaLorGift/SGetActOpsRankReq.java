/*
 * Models a ranking request as a JCE struct of four numeric fields at tags 0 to 3, plus a command
 * name constant that is not part of the encoding.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetActOpsRankReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "SGetActOpsRank";
    public int ops_id = 0;
    /**
     * start and num are not checked here, so zero or negative values reach the encoded stream as
     * given.
     */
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

    public SGetActOpsRankReq(int ops_id, int start, int num, long anchor_id) {
        this.ops_id = ops_id;
        this.start = start;
        this.num = num;
        this.anchor_id = anchor_id;
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Each read falls back to the current value; for example, a stream holding only tag 0
        // leaves start, num and anchor_id at 0 on a new object.
        this.ops_id = reader.read(this.ops_id, 0, false);
        this.start = reader.read(this.start, 1, false);
        this.num = reader.read(this.num, 2, false);
        this.anchor_id = reader.read(this.anchor_id, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // All four fields are always written, including anchor_id when it is 0L.
        writer.write(this.ops_id, 0);
        writer.write(this.start, 1);
        writer.write(this.num, 2);
        writer.write(this.anchor_id, 3);
    }
}
