/*
 * Carries a layout extension record that is serialized with the JCE library. readFrom decodes each
 * field from its numeric tag, and writeTo encodes the fields under the same tags, 0 to 4. The
 * no-argument constructor sets empty strings, zeros and a null byte array.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLayoutExtend extends JceStruct
{

    public SLayoutExtend()
    {
        ext_cmd = "";
        ext_code = 0;
        ext_emsg = "";
        ext_style = 0L;
        ext_data = null;
    }

    public SLayoutExtend(String cmd, int code, String emsg, long style, byte data[])
    {
        ext_cmd = cmd;
        ext_code = code;
        ext_emsg = emsg;
        ext_style = style;
        ext_data = data;
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Each field is read as optional, matching writeTo, which may leave out the object fields.
        ext_cmd = inputStream.readString(0, false);
        ext_code = inputStream.read(ext_code, 1, false);
        ext_emsg = inputStream.readString(2, false);
        ext_style = inputStream.read(ext_style, 3, false);
        ext_data = inputStream.read(cache_ext_data, 4, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // Null strings and a null byte array are skipped, so their tags are left out of the
        // output, while the two numeric fields are always written.
        if(ext_cmd != null)
            outputStream.write(ext_cmd, 0);
        outputStream.write(ext_code, 1);
        if(ext_emsg != null)
            outputStream.write(ext_emsg, 2);
        outputStream.write(ext_style, 3);
        if(ext_data != null)
            outputStream.write(ext_data, 4);
    }

    // Template value that tells the decoder the expected type of ext_data
    static byte cache_ext_data[];

    static 
    {
        cache_ext_data = new byte[1];
        cache_ext_data[0] = 0;
    }

    public String ext_cmd;
    public int ext_code;
    public String ext_emsg;
    public long ext_style;
    public byte ext_data[];
}
