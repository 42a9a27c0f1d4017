/*
 * Encodes and decodes a long last_update_ts (tag 0), a long value (tag 1) and a pid string (tag 2)
 * in JCE form. The two longs are always written and are read back with their current values as
 * fallbacks; pid is written only when non-null.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGiftDiamondSumPerPidInfo extends JceStruct {
    public long last_update_ts = 0;
    public long value = 0;
    public String pid = "";

    public SGiftDiamondSumPerPidInfo() {
    }

    public SGiftDiamondSumPerPidInfo(long last_update_ts, long value, String pid) {
        this.last_update_ts = last_update_ts;
        this.value = value;
        this.pid = pid;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.last_update_ts = jceInputStream.read(this.last_update_ts, 0, false);
        this.value = jceInputStream.read(this.value, 1, false);
        // readString is given no fallback, so the "" default of pid is not passed on for a missing
        // tag 2.
        this.pid = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.last_update_ts, 0);
        jceOutputStream.write(this.value, 1);
        String pid = this.pid;
        if (pid != null) {
            jceOutputStream.write(pid, 2);
        }
    }
}
