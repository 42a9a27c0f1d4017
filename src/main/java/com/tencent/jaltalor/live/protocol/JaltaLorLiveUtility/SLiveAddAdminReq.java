/*
 * Request to add an admin, made of two longs under tags 0 and 1, both defaulting to 0. Both tags
 * are always written, and readFrom keeps a field's current value when its tag is missing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveAddAdminReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Command name associated with this request type.
     */
    public static final String WNS_COMMAND = "SLiveAddAdmin";

    public long anchor_id;
    public long uid;

    public SLiveAddAdminReq() {
        this.anchor_id = 0;
        this.uid = 0;
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        // Each read falls back to the current value, for example 0 on a fresh object.
        this.anchor_id = tafinputreader.read(this.anchor_id, 0, false);
        this.uid = tafinputreader.read(this.uid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        // Both longs are always written, in tag order.
        tafoutputwriter.write(this.anchor_id, 0);
        tafoutputwriter.write(this.uid, 1);
    }

    /**
     * uid keeps its default of 0 when only anchor_id is given.
     */
    public SLiveAddAdminReq(long anchor_id) {
        this.anchor_id = 0;
        this.uid = 0;
        this.anchor_id = anchor_id;
    }

    public SLiveAddAdminReq(long anchor_id, long uid) {
        this.anchor_id = 0;
        this.uid = 0;
        this.anchor_id = anchor_id;
        this.uid = uid;
    }
}
