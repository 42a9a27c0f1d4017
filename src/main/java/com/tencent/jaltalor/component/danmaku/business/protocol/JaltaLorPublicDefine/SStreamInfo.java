/*
 * Holds one playable stream variant, a bitrate with its play URL and description, and serializes
 * it with JCE under tags 0, 1 and 2 in readFrom and writeTo.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SStreamInfo extends JceStruct
{

    public SStreamInfo()
    {
        bitrate = 0;
        play_url = "";
        desc = "";
    }

    public SStreamInfo(int rate, String url, String description)
    {
        bitrate = rate;
        play_url = url;
        desc = description;
    }

    public void readFrom(JceInputStream inputStream)
    {
        bitrate = inputStream.read(bitrate, 0, false);
        play_url = inputStream.readString(1, false);
        desc = inputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // bitrate is always written; the two strings are skipped when null, so their tags may be
        // missing from the encoded form.
        outputStream.write(bitrate, 0);
        if(play_url != null)
            outputStream.write(play_url, 1);
        if(desc != null)
            outputStream.write(desc, 2);
    }

    public int bitrate;
    public String play_url;
    public String desc;
}
