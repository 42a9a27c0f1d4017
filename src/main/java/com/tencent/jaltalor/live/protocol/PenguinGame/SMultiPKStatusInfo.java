package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * A cur_status code paired with status_ts. Both are primitives, so writeTo always emits tags 0 and
 * 1 and there is no null case.
 */
public final class SMultiPKStatusInfo extends g_2 {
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
    public void readFrom(e_2 jceInputStream) {
        this.cur_status = jceInputStream.a(this.cur_status, 0, false);
        this.status_ts = jceInputStream.a(this.status_ts, 1, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.cur_status, 0);
        jceOutputStream.a(this.status_ts, 1);
    }
}
