/*
 * Pairs an anchor id at tag 0 with a timestamp at tag 1. Both are longs that writeTo always emits
 * and readFrom reads as optional, keeping the current value when a tag is missing.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPKAnchorMqInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public long anchor_id = 0;
    public long current_ts = 0;

    public SPKAnchorMqInfo() {
    }

    /**
     * The one-argument form leaves current_ts at 0, and writeTo still emits that 0 at tag 1.
     */
    public SPKAnchorMqInfo(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public SPKAnchorMqInfo(long anchor_id, long current_ts) {
        this.anchor_id = anchor_id;
        this.current_ts = current_ts;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.anchor_id = jceInputStream.read(this.anchor_id, 0, false);
        this.current_ts = jceInputStream.read(this.current_ts, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.anchor_id, 0);
        jceOutputStream.write(this.current_ts, 1);
    }
}
