/*
 * Request that reports a user id, a type number, an exp_value long and an optional embedded
 * SMedalPropInfo as a JCE struct at tags 0 to 3.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportUserPrivReq extends JceStruct {
    /**
     * Separate prototype from the one in SReportSignMedalReq, supplying the struct type read at
     * tag 3.
     */
    static SMedalPropInfo cache_medal_info = new SMedalPropInfo();
    public long exp_value = 0;
    public SMedalPropInfo medal_info = null;
    public int type = 0;
    public long uid = 0;

    public SReportUserPrivReq() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.uid = protocolReader.read(this.uid, 0, false);
        this.type = protocolReader.read(this.type, 1, false);
        this.exp_value = protocolReader.read(this.exp_value, 2, false);
        this.medal_info = (SMedalPropInfo) protocolReader.read(cache_medal_info, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        // The three numbers are always written in tag order; only medal_info is skipped when null.
        protocolWriter.write(this.uid, 0);
        protocolWriter.write(this.type, 1);
        protocolWriter.write(this.exp_value, 2);
        SMedalPropInfo medal_info = this.medal_info;
        if (medal_info != null) {
            protocolWriter.write(medal_info, 3);
        }
    }

    public SReportUserPrivReq(long uid, int type, long exp_value, SMedalPropInfo medal_info) {
        this.uid = uid;
        this.type = type;
        this.exp_value = exp_value;
        this.medal_info = medal_info;
    }
}
