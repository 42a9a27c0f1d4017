/*
 * Request naming a medal by long id and level plus an op_type number, all three written
 * unconditionally at JCE tags 0 to 2 and read back with the current values as fallbacks.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetUserMedalReq extends JceStruct {
    public int medal_level = 0;
    public long medal_id = 0;
    public int op_type = 0;

    public SSetUserMedalReq() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.medal_id = protocolReader.read(this.medal_id, 0, false);
        this.medal_level = protocolReader.read(this.medal_level, 1, false);
        this.op_type = protocolReader.read(this.op_type, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        // The fields are declared with medal_level first, but the encoding puts medal_id at tag 0.
        protocolWriter.write(this.medal_id, 0);
        protocolWriter.write(this.medal_level, 1);
        protocolWriter.write(this.op_type, 2);
    }

    public SSetUserMedalReq(long medal_id, int medal_level, int op_type) {
        this.medal_id = medal_id;
        this.medal_level = medal_level;
        this.op_type = op_type;
    }
}
