/*
 * Encodes a request holding a string at tag 0 and a long at tag 1 in the JCE tagged format. The
 * string is left out of the output when it is null, while the long is always written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAnchorIndicatorReq  extends JceStruct
{
    public String pid = "";
    public long heartbeat_ts = 0L;

    public SGetAnchorIndicatorReq()
    {
    }

    @Override
    public void readFrom(JceInputStream rs)
    {
        this.pid = rs.readString(0, false);
        // The long falls back to its current value, 0L initially, if tag 1 is absent.
        this.heartbeat_ts = rs.read(this.heartbeat_ts, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream ws)
    {
        // When pid is null, only tag 1 is emitted.
        if(this.pid != null)
                ws.write(this.pid, 0);
        ws.write(this.heartbeat_ts, 1);
    }

    public SGetAnchorIndicatorReq(String pid, long heartbeat_ts)
    {
        this.pid = pid;
        this.heartbeat_ts = heartbeat_ts;
    }
}
