/*
 * Two-field status record, an int at tag 0 and a long timestamp at tag 1, nested at tags 1 and 2
 * of SMultiPKAnchorInfo and tag 5 of SMultiPKLinkInfo. Both fields are always written, and both
 * are read back with their current values as fallbacks.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKStatusInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int cur_status = 0;
    public long status_ts = 0;

    public SMultiPKStatusInfo() {
    }

    public SMultiPKStatusInfo(int cur_status) {
        this.cur_status = cur_status;
    }

    public SMultiPKStatusInfo(int cur_status, long status_ts) {
        this.cur_status = cur_status;
        this.status_ts = status_ts;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag keeps the field's present value, which is 0 on a fresh instance.
        this.cur_status = jceInputStream.read(this.cur_status, 0, false);
        this.status_ts = jceInputStream.read(this.status_ts, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.cur_status, 0);
        jceOutputStream.write(this.status_ts, 1);
    }
}
