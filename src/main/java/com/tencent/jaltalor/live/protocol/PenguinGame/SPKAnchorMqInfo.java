package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * anchor_id with current_ts, both long and always written under tags 0 and 1. A default instance
 * sends two zeros.
 */
public final class SPKAnchorMqInfo extends g_2 {
    private static final long serialVersionUID = 0;
    public long anchor_id = 0;
    public long current_ts = 0;

    public SPKAnchorMqInfo() {
    }

    public SPKAnchorMqInfo(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public SPKAnchorMqInfo(long anchor_id, long current_ts) {
        this.anchor_id = anchor_id;
        this.current_ts = current_ts;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.anchor_id = jceInputStream.a(this.anchor_id, 0, false);
        this.current_ts = jceInputStream.a(this.current_ts, 1, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.anchor_id, 0);
        jceOutputStream.a(this.current_ts, 1);
    }
}
