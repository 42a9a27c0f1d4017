package com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * One heartbeat sample: a long ts at tag 0 and a float value at tag 1. Both are always written,
 * even when zero.
 */
public final class SHeartbeatItem  extends g_2
{
    public long ts = 0L;
    public float value = 0.0F;

    public SHeartbeatItem()
    {
    }

    @Override
    public void readFrom(e_2 rs)
    {
        this.ts = rs.a(this.ts, 0, false);
        this.value = rs.a(this.value, 1, false);
    }

    @Override
    public void writeTo(f_2 ws)
    {
        ws.a(this.ts, 0);
        ws.a(this.value, 1);
    }

    public SHeartbeatItem(long ts, float value)
    {
        this.ts = ts;
        this.value = value;
    }
}
