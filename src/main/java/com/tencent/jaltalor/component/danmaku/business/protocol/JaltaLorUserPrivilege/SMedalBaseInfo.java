/*
 * Carries one medal's id, level and small picture as a JCE struct with tags 0 to 2, so it can be
 * written out and read back; SPrivBaseBatchInfo holds a list of these.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMedalBaseInfo extends JceStruct {
    public int medal_id = 0;
    public int medal_level = 0;
    public String medal_small_pic = "";

    public SMedalBaseInfo() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        // Each numeric read passes the current field value as the fallback returned when its tag
        // is absent, so a fresh instance keeps 0.
        this.medal_id = protocolReader.read(this.medal_id, 0, false);
        this.medal_level = protocolReader.read(this.medal_level, 1, false);
        this.medal_small_pic = protocolReader.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        protocolWriter.write(this.medal_id, 0);
        protocolWriter.write(this.medal_level, 1);
        String medal_small_pic = this.medal_small_pic;
        // A null picture is left out rather than written, so a reader finds tag 2 absent.
        if (medal_small_pic != null) {
            protocolWriter.write(medal_small_pic, 2);
        }
    }

    public SMedalBaseInfo(int medal_id, int medal_level, String medal_small_pic) {
        this.medal_id = medal_id;
        this.medal_level = medal_level;
        this.medal_small_pic = medal_small_pic;
    }
}
