package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SEndPointIdentity extends g_2
{

    public SEndPointIdentity()
    {
        uid = 0L;
    }

    @Override
    public void readFrom(e_2 input)
    {
        uid = input.a(uid, 0, false);
    }

    @Override
    public void writeTo(f_2 output)
    {
        // uid is always written, so an unset identity still writes 0.
        output.a(uid, 0);
    }

    public SEndPointIdentity(long userId)
    {
        uid = 0L;
        uid = userId;
    }

    public long uid;
}
