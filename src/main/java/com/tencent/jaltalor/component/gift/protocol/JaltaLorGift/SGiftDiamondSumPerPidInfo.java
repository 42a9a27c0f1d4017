package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * The two longs are always written, then pid only when non-null. The order 0, 1, 2 matches
 * readFrom.
 */
public final class SGiftDiamondSumPerPidInfo extends g_2 {
    public long last_update_ts = 0;
    public long value = 0;
    /**
     * Starts empty rather than null, so a default instance still writes all three fields.
     */
    public String pid = "";

    public SGiftDiamondSumPerPidInfo() {
    }

    public SGiftDiamondSumPerPidInfo(long last_update_ts, long value, String pid) {
        this.last_update_ts = last_update_ts;
        this.value = value;
        this.pid = pid;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.last_update_ts = jceInputStream.a(this.last_update_ts, 0, false);
        this.value = jceInputStream.a(this.value, 1, false);
        this.pid = jceInputStream.b(2, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.last_update_ts, 0);
        jceOutputStream.a(this.value, 1);
        String pid = this.pid;
        if (pid != null) {
            jceOutputStream.a(pid, 2);
        }
    }
}
