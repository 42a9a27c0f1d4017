/*
 * Request struct naming a medal by id and level, plus a user. It is serialized as three
 * always-present JCE fields under tags 0, 1 and 2.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDelUserMedalReq extends JceStruct {
    public long medal_id = 0;
    public int medal_level = 0;
    public long uid = 0;

    public SDelUserMedalReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each read passes the field's current value as the fallback. A missing tag therefore
        // leaves that field unchanged, for example 0 on a new object.
        this.medal_id = inputStream.read(this.medal_id, 0, false);
        this.medal_level = inputStream.read(this.medal_level, 1, false);
        this.uid = inputStream.read(this.uid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.medal_id, 0);
        outputStream.write(this.medal_level, 1);
        outputStream.write(this.uid, 2);
    }

    public SDelUserMedalReq(long medal_id, int medal_level, long uid) {
        this.medal_id = medal_id;
        this.medal_level = medal_level;
        this.uid = uid;
    }
}
