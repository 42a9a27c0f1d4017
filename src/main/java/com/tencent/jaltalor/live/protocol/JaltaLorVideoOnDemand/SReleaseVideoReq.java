/*
 * Wraps one string, pid, as a JCE struct under tag 0. writeTo omits it when it is null, which
 * leaves an empty struct, and readFrom reads the same tag as optional.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVideoOnDemand;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReleaseVideoReq extends JceStruct{
    public String pid = "";

    public SReleaseVideoReq() { }

    public SReleaseVideoReq(String pid)
    {
        this.pid = pid;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.pid = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (this.pid != null)
        {
            _os.write(this.pid, 0);
        }
    }
}
