/*
 * Request that sends a user id, a source number, a sign string and an embedded SMedalPropInfo as a
 * JCE struct at tags 0 to 3.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportSignMedalReq extends JceStruct {
    /**
     * Prototype telling the reader which struct type to build for tag 3; it is not the decoded
     * value.
     */
    static SMedalPropInfo cache_medal_info = new SMedalPropInfo();
    public SMedalPropInfo medal_info = null;
    public String sign = "";
    public int source = 0;
    public long uid = 0;

    public SReportSignMedalReq() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.uid = protocolReader.read(this.uid, 0, false);
        this.source = protocolReader.read(this.source, 1, false);
        this.sign = protocolReader.readString(2, false);
        this.medal_info = (SMedalPropInfo) protocolReader.read(cache_medal_info, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        // uid and source are always written; sign and medal_info are left out when null, so the
        // reader may see only tags 0 and 1.
        protocolWriter.write(this.uid, 0);
        protocolWriter.write(this.source, 1);
        String sign = this.sign;
        if (sign != null) {
            protocolWriter.write(sign, 2);
        }
        SMedalPropInfo medal_info = this.medal_info;
        if (medal_info != null) {
            protocolWriter.write(medal_info, 3);
        }
    }

    public SReportSignMedalReq(long uid, int source, String sign, SMedalPropInfo medal_info) {
        this.uid = uid;
        this.source = source;
        this.sign = sign;
        this.medal_info = medal_info;
    }
}
