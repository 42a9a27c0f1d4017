/*
 * Wraps a single string field named unused under JCE tag 0. writeTo emits nothing when it is null,
 * so the encoded request can be empty, and readFrom treats the tag as optional.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVodConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVodGetUserConfigReq extends JceStruct{
    public String unused = "";

    public SVodGetUserConfigReq() { }

    public SVodGetUserConfigReq(String unused)
    {
        this.unused = unused;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.unused = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (this.unused != null)
        {
            _os.write(this.unused, 0);
        }
    }
}
