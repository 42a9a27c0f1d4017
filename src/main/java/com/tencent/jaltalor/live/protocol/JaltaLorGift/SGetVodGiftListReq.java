/*
 * Carries a request with tt, version and vid and encodes them as JCE tags 0, 1 and 2 in ascending
 * order, the same tags readFrom decodes. Constructors fill these fields left to right and leave
 * the rest at their defaults. WNS_COMMAND holds the struct's name without its Req suffix.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVodGiftListReq extends JceStruct
{

    private static final long serialVersionUID = 0L;

    public int tt = 0;

    @Nullable
    public String version = "";

    @Nullable
    public String vid = "";


    public SGetVodGiftListReq()
    {
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // tt keeps its current value when tag 0 is missing, while the two strings take whatever
        // readString returns for their tags.
        tt = _is.read(tt, 0, false);
        version = _is.readString(1, false);
        vid = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(tt, 0);
        // Null strings are left out rather than written, so a decoder sees those tags as absent.
        if (version != null)
            _os.write(version, 1);
        if (vid != null)
            _os.write(vid, 2);
    }

    public SGetVodGiftListReq(int tt)
    {
        this.tt = tt;
    }

    public SGetVodGiftListReq(int tt, String version)
    {
        this.tt = tt;
        this.version = version;
    }

    public SGetVodGiftListReq(int tt, String version, String vid)
    {
        this.tt = tt;
        this.version = version;
        this.vid = vid;
    }

    public static final String WNS_COMMAND = "SGetVodGiftList";
}
