/*
 * Encodes and decodes tt under JCE tag 0, vid under tag 1, and the ints page_id and page_num under
 * tags 2 and 3. writeTo skips vid when null but always writes the two page fields, and readFrom
 * reads back the same tags.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVodRankListReq extends JceStruct {
    public int tt = 0;
    public String vid = "";
    /**
     * The defaults 1 and 10 go out when these fields are left unset, and a fresh object keeps them
     * when tag 2 or 3 is missing on read.
     */
    public int page_id = 1;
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
    public void readFrom(JceInputStream jceInputStream) {
        this.tt = jceInputStream.read(this.tt, 0, false);
        this.vid = jceInputStream.readString(1, false);
        this.page_id = jceInputStream.read(this.page_id, 2, false);
        this.page_num = jceInputStream.read(this.page_num, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tt, 0);
        String vid = this.vid;
        if (vid != null) {
            jceOutputStream.write(vid, 1);
        }
        jceOutputStream.write(this.page_id, 2);
        jceOutputStream.write(this.page_num, 3);
    }
}
