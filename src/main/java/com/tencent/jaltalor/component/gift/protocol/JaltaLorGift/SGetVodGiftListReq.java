package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Both strings start empty, not null, so a default instance writes all three fields. Setting
 * either string to null drops it from the output.
 */
public final class SGetVodGiftListReq extends g_2 {
    public int tt = 0;
    public String version = "";
    public String vid = "";

    public SGetVodGiftListReq() {
    }

    public SGetVodGiftListReq(int tt, String version, String vid) {
        this.tt = tt;
        this.version = version;
        this.vid = vid;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.tt = jceInputStream.a(this.tt, 0, false);
        // Unlike tt, version and vid are read without passing their current value in.
        this.version = jceInputStream.b(1, false);
        this.vid = jceInputStream.b(2, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.tt, 0);
        String version = this.version;
        if (version != null) {
            jceOutputStream.a(version, 1);
        }
        String vid = this.vid;
        if (vid != null) {
            jceOutputStream.a(vid, 2);
        }
    }
}
