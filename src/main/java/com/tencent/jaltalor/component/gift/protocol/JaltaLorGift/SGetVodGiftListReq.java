/*
 * Encodes and decodes the int tt under JCE tag 0 and the strings version and vid under tags 1 and
 * 2. writeTo always emits tt and each string only when non-null, and readFrom reads the same tags.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVodGiftListReq extends JceStruct {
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
    public void readFrom(JceInputStream jceInputStream) {
        this.tt = jceInputStream.read(this.tt, 0, false);
        // Unlike the int read, readString takes no fallback, so the "" defaults of version and vid
        // are not passed on for missing tags.
        this.version = jceInputStream.readString(1, false);
        this.vid = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tt, 0);
        String version = this.version;
        if (version != null) {
            jceOutputStream.write(version, 1);
        }
        String vid = this.vid;
        if (vid != null) {
            jceOutputStream.write(vid, 2);
        }
    }
}
