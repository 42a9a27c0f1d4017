/*
 * Describes a medal with a long id, level, source string and count as a JCE struct using tags 0 to
 * 3; SReportSignMedalReq and SReportUserPrivReq embed it at their tag 3.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMedalPropInfo extends JceStruct {
    public int medal_level = 0;
    public long medal_id = 0;
    /**
     * Starts at 1, not 0, so a fresh instance read from data without tag 3 reports a count of 1.
     */
    public int medal_number = 1;
    public String medal_source = "";

    public SMedalPropInfo() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        // medal_id is a long here, while SMedalBaseInfo carries it as an int at the same tag.
        this.medal_id = protocolReader.read(this.medal_id, 0, false);
        this.medal_level = protocolReader.read(this.medal_level, 1, false);
        this.medal_source = protocolReader.readString(2, false);
        this.medal_number = protocolReader.read(this.medal_number, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        protocolWriter.write(this.medal_id, 0);
        protocolWriter.write(this.medal_level, 1);
        String medal_source = this.medal_source;
        if (medal_source != null) {
            protocolWriter.write(medal_source, 2);
        }
        protocolWriter.write(this.medal_number, 3);
    }

    public SMedalPropInfo(long medal_id, int medal_level, String medal_source, int medal_number) {
        this.medal_id = medal_id;
        this.medal_level = medal_level;
        this.medal_source = medal_source;
        this.medal_number = medal_number;
    }
}
