package com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * A null pid omits tag 0. The long heartbeat_ts at tag 1 is always written, even as 0.
 */
public final class SGetAnchorIndicatorReq  extends g_2
{
    public String pid = "";
    public long heartbeat_ts = 0L;

    public SGetAnchorIndicatorReq()
    {
    }

    @Override
    public void readFrom(e_2 rs)
    {
        this.pid = rs.b(0, false);
        this.heartbeat_ts = rs.a(this.heartbeat_ts, 1, false);
    }

    @Override
    public void writeTo(f_2 ws)
    {
        if(this.pid != null)
                ws.a(this.pid, 0);
        ws.a(this.heartbeat_ts, 1);
    }

    public SGetAnchorIndicatorReq(String pid, long heartbeat_ts)
    {
        this.pid = pid;
        this.heartbeat_ts = heartbeat_ts;
    }
}
