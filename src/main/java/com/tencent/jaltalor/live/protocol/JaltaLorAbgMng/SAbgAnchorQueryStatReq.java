/*
 * Holds one long, uid, and moves it through JCE tag 0 in both directions: writeTo always emits it,
 * and readFrom keeps the current value when tag 0 is absent, so a fresh instance reads back 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAbgMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAbgAnchorQueryStatReq extends JceStruct
{

    public SAbgAnchorQueryStatReq()
    {
        uid = 0L;
    }

    public SAbgAnchorQueryStatReq(long userId)
    {
        uid = 0L;
        uid = userId;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        uid = jceinputstream.read(uid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(uid, 0);
    }

    public long uid;
}
