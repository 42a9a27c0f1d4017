/*
 * Carries one long uid at tag 0 as a JCE struct. It defaults to 0 and is always written. readFrom
 * passes the current uid as the fallback, so a missing tag leaves it unchanged.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SEndPointIdentity extends JceStruct
{

    public SEndPointIdentity()
    {
        uid = 0L;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        uid = input.read(uid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        output.write(uid, 0);
    }

    public SEndPointIdentity(long userId)
    {
        uid = 0L;
        uid = userId;
    }

    public long uid;
}
