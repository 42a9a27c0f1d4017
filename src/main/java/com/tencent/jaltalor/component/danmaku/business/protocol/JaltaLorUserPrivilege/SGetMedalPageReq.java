/*
 * Paged request struct: a user id, a page number and page size, and a medal id and level. They are
 * written under tags 0 to 4 in declaration order and read back from the same tags.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMedalPageReq extends JceStruct {
    public long uid = 0;
    /**
     * Nothing here checks page_num or page_size, so zero or negative values go out on the wire
     * unchanged.
     */
    public int page_num = 0;
    public int page_size = 0;
    public long medal_id = 0;
    public int medal_level = 0;

    public SGetMedalPageReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every tag is optional on read, so a field absent from the stream keeps its prior value,
        // such as 0 for page_num on a new object.
        this.uid = inputStream.read(this.uid, 0, false);
        this.page_num = inputStream.read(this.page_num, 1, false);
        this.page_size = inputStream.read(this.page_size, 2, false);
        this.medal_id = inputStream.read(this.medal_id, 3, false);
        this.medal_level = inputStream.read(this.medal_level, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
        outputStream.write(this.page_num, 1);
        outputStream.write(this.page_size, 2);
        outputStream.write(this.medal_id, 3);
        outputStream.write(this.medal_level, 4);
    }

    public SGetMedalPageReq(long uid, int page_num, int page_size, long medal_id, int medal_level) {
        this.uid = uid;
        this.page_num = page_num;
        this.page_size = page_size;
        this.medal_id = medal_id;
        this.medal_level = medal_level;
    }
}
