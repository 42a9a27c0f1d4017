/*
 * Carries a numeric ret_code under tag 0 and a string tips under tag 1 in JCE form. ret_code is
 * always written, while tips is written only when it is non-null, so a reader must accept tips
 * being absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVideoOnDemand;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReleaseVideoRsp extends JceStruct{
    public int ret_code = 0;
    public String tips = "";

    public SReleaseVideoRsp() { }

    public SReleaseVideoRsp(int ret_code, String tips)
    {
        this.ret_code = ret_code;
        this.tips = tips;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret_code = _is.read(this.ret_code, 0, false);
        this.tips = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret_code, 0);
        if (this.tips != null)
        {
            _os.write(this.tips, 1);
        }
    }
}
