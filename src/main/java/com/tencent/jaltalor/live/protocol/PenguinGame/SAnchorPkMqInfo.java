/*
 * Carries an anchor id and a timestamp as optional long JCE tags 0 and 1; writeTo emits both every
 * time, so zero values still go on the wire.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorPkMqInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long anchor_id = 0;

    public long current_ts = 0;

    public SAnchorPkMqInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // An absent tag keeps the value already in the field, which is 0 on a fresh object.
        this.anchor_id = input.read(this.anchor_id, 0, false);
        this.current_ts = input.read(this.current_ts, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.anchor_id, 0);
        output.write(this.current_ts, 1);
    }

    /**
     * Leaves current_ts at 0, which writeTo still sends as tag 1.
     */
    public SAnchorPkMqInfo(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public SAnchorPkMqInfo(long anchor_id, long current_ts) {
        this.anchor_id = anchor_id;
        this.current_ts = current_ts;
    }
}
