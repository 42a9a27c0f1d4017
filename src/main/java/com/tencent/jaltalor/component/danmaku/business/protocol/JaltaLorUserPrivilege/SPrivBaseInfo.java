/*
 * Holds a level number and its picture string as a JCE struct at tags 0 and 1; SPrivBaseBatchInfo
 * uses it at two tags.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPrivBaseInfo extends JceStruct {
    public int level = 0;
    public String level_pic = "";

    public SPrivBaseInfo() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.level = protocolReader.read(this.level, 0, false);
        this.level_pic = protocolReader.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        // The level is always written, even when 0, whereas a null picture is left out, so a
        // reader then finds only tag 0.
        protocolWriter.write(this.level, 0);
        String level_pic = this.level_pic;
        if (level_pic != null) {
            protocolWriter.write(level_pic, 1);
        }
    }

    public SPrivBaseInfo(int level, String level_pic) {
        this.level = level;
        this.level_pic = level_pic;
    }
}
