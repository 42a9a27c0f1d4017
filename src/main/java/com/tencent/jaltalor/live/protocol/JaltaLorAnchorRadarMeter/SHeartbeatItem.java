/*
 * Encodes one heartbeat sample, a long at tag 0 and a float at tag 1. Both are always written, and
 * both are optional on read, with the current value as the fallback. Both indicator replies use
 * this class as the element type of their heartbeat lists.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SHeartbeatItem  extends JceStruct
{
    public long ts = 0L;
    public float value = 0.0F;

    public SHeartbeatItem()
    {
    }

    @Override
    public void readFrom(JceInputStream rs)
    {
        this.ts = rs.read(this.ts, 0, false);
        this.value = rs.read(this.value, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream ws)
    {
        // No null check is needed, since both fields are primitives and are written even when
        // zero.
        ws.write(this.ts, 0);
        ws.write(this.value, 1);
    }

    public SHeartbeatItem(long ts, float value)
    {
        this.ts = ts;
        this.value = value;
    }
}
