/*
 * Request carrying one user id as a long at JCE tag 0; the id is always written, and a fresh
 * instance keeps 0 when reading data without that tag.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRemindCbReq extends JceStruct {
    public long uid = 0;

    public SRemindCbReq() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.uid = protocolReader.read(this.uid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        protocolWriter.write(this.uid, 0);
    }

    public SRemindCbReq(long uid) {
        this.uid = uid;
    }
}
