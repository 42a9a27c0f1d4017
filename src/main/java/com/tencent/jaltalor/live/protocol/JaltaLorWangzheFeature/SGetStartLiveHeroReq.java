/*
 * Carries a single long, anchor_id, as a JCE struct under tag 0. It is always written, and
 * readFrom keeps the current value when the tag is absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorWangzheFeature;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetStartLiveHeroReq extends JceStruct{
    public long anchor_id = 0;

    public SGetStartLiveHeroReq() { }

    public SGetStartLiveHeroReq(long anchor_id)
    {
        this.anchor_id = anchor_id;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.anchor_id = _is.read(this.anchor_id, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.anchor_id, 0);
    }
}
