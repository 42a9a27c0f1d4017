/*
 * Request struct for guardian medal data: a user id plus three integer options. Each is written
 * unconditionally under tags 0 to 3 and read back from the same tags.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGuardianMedalInfoReq extends JceStruct {
    public long uid = 0;
    public int page_source = 0;
    public int need_fans_guardian_medal = 0;
    public int level_icon_type = 0;

    public SGetGuardianMedalInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Reads are optional. A peer that sends only uid leaves page_source,
        // need_fans_guardian_medal and level_icon_type at whatever they held before, which is 0 on
        // a fresh object. Adding a field means taking the next free tag, 4, in both methods.
        this.uid = inputStream.read(this.uid, 0, false);
        this.page_source = inputStream.read(this.page_source, 1, false);
        this.need_fans_guardian_medal = inputStream.read(this.need_fans_guardian_medal, 2, false);
        this.level_icon_type = inputStream.read(this.level_icon_type, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
        outputStream.write(this.page_source, 1);
        outputStream.write(this.need_fans_guardian_medal, 2);
        outputStream.write(this.level_icon_type, 3);
    }

    public SGetGuardianMedalInfoReq(long uid, int page_source, int need_fans_guardian_medal, int level_icon_type) {
        this.uid = uid;
        this.page_source = page_source;
        this.need_fans_guardian_medal = need_fans_guardian_medal;
        this.level_icon_type = level_icon_type;
    }
}
