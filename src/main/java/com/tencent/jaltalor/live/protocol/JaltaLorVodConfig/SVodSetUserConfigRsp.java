/*
 * Wraps a string named unused under JCE tag 0. The tag is optional on read, is skipped on write
 * when the field is null, and the field is printed by toString.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVodConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVodSetUserConfigRsp extends JceStruct{
    public String unused = "";

    public SVodSetUserConfigRsp() { }

    public SVodSetUserConfigRsp(String unused)
    {
        this.unused = unused;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.unused = _is.readString(0, false);
    }

    @Override
    public java.lang.String toString()
    {
        // With unused set to x, this yields SVodSetUserConfigRsp{unused='x'}; a null field prints
        // as null between the quotes.
        return "SVodSetUserConfigRsp{" +
                "unused=\'" + this.unused + '\'' +
                "}";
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
