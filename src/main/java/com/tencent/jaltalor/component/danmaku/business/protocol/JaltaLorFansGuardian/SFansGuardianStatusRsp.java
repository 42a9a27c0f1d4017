/*
 * Decodes the status reply as two ints, anchor_has_privilege under tag 0 and uid_is_open under tag
 * 1. writeTo always writes both, and readFrom keeps the current values for any tag that is
 * missing.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGuardianStatusRsp extends JceStruct {
    static int cache_uid_is_open;

    public int anchor_has_privilege = 0;

    public int uid_is_open = 0;

    public SFansGuardianStatusRsp() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The fields are read in ascending tag order, the same order in which writeTo emits them.
        this.anchor_has_privilege = _os.read(this.anchor_has_privilege,0,false);
        this.uid_is_open = _os.read(this.uid_is_open,1,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchor_has_privilege,0);
        _os.write(this.uid_is_open,1);
    }

    public SFansGuardianStatusRsp(int anchor_has_privilege, int uid_is_open) {
        this.anchor_has_privilege = anchor_has_privilege;
        this.uid_is_open = uid_is_open;
    }
}
