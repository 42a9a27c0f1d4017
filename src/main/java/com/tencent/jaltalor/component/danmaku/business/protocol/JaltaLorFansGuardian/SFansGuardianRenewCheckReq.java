/*
 * Requests a fans-guardian renew check for one anchor, with anchor_id as the only field under tag
 * 0. The field is stored as a long and written as a long.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class SFansGuardianRenewCheckReq extends JceStruct {
    public long anchor_id = 0;

    public SFansGuardianRenewCheckReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.anchor_id = (int) _os.read(this.anchor_id,0,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is always written, because anchor_id is a primitive.
        _os.write(this.anchor_id,0);
    }

    public SFansGuardianRenewCheckReq(int anchor_id) {
        this.anchor_id = anchor_id;
    }
}
