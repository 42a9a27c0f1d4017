/*
 * Wraps a user medal detail with three integer flags as a JCE struct; readFrom and writeTo use
 * tags 0 to 3 in the same order, and the order the fields are declared plays no part in the
 * encoding.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMedalItem extends JceStruct {
    /**
     * Prototype shared by every instance and handed to the reader so it knows which struct type to
     * build for tag 0; it is not itself the decoded result.
     */
    static SUserMedalDetail cache_medal_detail = new SUserMedalDetail();
    public int lock_flag = 0;
    public SUserMedalDetail medal_detail = null;
    public int show_red_msg = 0;
    public int used_flag = 0;

    public SMedalItem() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.medal_detail = (SUserMedalDetail) protocolReader.read(cache_medal_detail, 0, false);
        this.lock_flag = protocolReader.read(this.lock_flag, 1, false);
        this.used_flag = protocolReader.read(this.used_flag, 2, false);
        this.show_red_msg = protocolReader.read(this.show_red_msg, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        // The detail is skipped when null, so tag 0 may be missing from the output while tags 1 to
        // 3 are always written.
        SUserMedalDetail medal_detail = this.medal_detail;
        if (medal_detail != null) {
            protocolWriter.write(medal_detail, 0);
        }
        protocolWriter.write(this.lock_flag, 1);
        protocolWriter.write(this.used_flag, 2);
        protocolWriter.write(this.show_red_msg, 3);
    }

    public SMedalItem(SUserMedalDetail medal_detail, int lock_flag, int used_flag, int show_red_msg) {
        this.medal_detail = medal_detail;
        this.lock_flag = lock_flag;
        this.used_flag = used_flag;
        this.show_red_msg = show_red_msg;
    }
}
