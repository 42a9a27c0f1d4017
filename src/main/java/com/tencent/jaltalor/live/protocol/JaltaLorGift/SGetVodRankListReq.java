/*
 * Carries a paged request: tt, vid, page_id and page_num are encoded as JCE tags 0 to 3 in
 * ascending order and decoded from the same tags. Constructors fill a prefix of these fields, and
 * the rest keep their defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVodRankListReq extends JceStruct
{

    private static final long serialVersionUID = 0L;

    public int tt = 0;

    @Nullable
    public String vid = "";

    /**
     * page_id and page_num default to 1 and 10. Because writeTo always emits both, a request built
     * with only tt and vid still sends page_id 1 and page_num 10.
     */
    public int page_id = 1;

    public int page_num = 10;


    public SGetVodRankListReq()
    {
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        tt = _is.read(tt, 0, false);
        vid = _is.readString(1, false);
        // Each int read falls back to the field's current value when its tag is absent, so missing
        // tags 2 and 3 leave 1 and 10 on a fresh instance.
        page_id = _is.read(page_id, 2, false);
        page_num = _is.read(page_num, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(tt, 0);
        if (vid != null)
            _os.write(vid, 1);
        _os.write(page_id, 2);
        _os.write(page_num, 3);
    }

    public SGetVodRankListReq(int tt)
    {
        this.tt = tt;
    }

    public SGetVodRankListReq(int tt, String vid)
    {
        this.tt = tt;
        this.vid = vid;
    }

    public SGetVodRankListReq(int tt, String vid, int page_id)
    {
        this.tt = tt;
        this.vid = vid;
        this.page_id = page_id;
    }

    public SGetVodRankListReq(int tt, String vid, int page_id, int page_num)
    {
        this.tt = tt;
        this.vid = vid;
        this.page_id = page_id;
        this.page_num = page_num;
    }

    public static final String WNS_COMMAND = "SGetVodRankList";
}
