package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetVodRankListReq extends g_2 {
    public int tt = 0;
    public String vid = "";
    public int page_id = 1;
    /**
     * These are ints here, while SGetRankListReq holds the same page fields as longs. Keep each
     * type matched between readFrom and writeTo.
     */
    public int page_num = 10;

    public SGetVodRankListReq() {
    }

    public SGetVodRankListReq(int tt, String vid, int page_id, int page_num) {
        this.tt = tt;
        this.vid = vid;
        this.page_id = page_id;
        this.page_num = page_num;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.tt = jceInputStream.a(this.tt, 0, false);
        this.vid = jceInputStream.b(1, false);
        this.page_id = jceInputStream.a(this.page_id, 2, false);
        this.page_num = jceInputStream.a(this.page_num, 3, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.tt, 0);
        String vid = this.vid;
        // Only vid can be skipped. The two page fields are always written after it.
        if (vid != null) {
            jceOutputStream.a(vid, 1);
        }
        jceOutputStream.a(this.page_id, 2);
        jceOutputStream.a(this.page_num, 3);
    }
}
