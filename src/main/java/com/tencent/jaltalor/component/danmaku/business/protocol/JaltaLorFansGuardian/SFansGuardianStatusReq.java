/*
 * Sends the anchor_id as one long under tag 0, so the server can report the user's fans-guardian
 * membership and the open status for that anchor.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 判断用户是不是粉丝团, 以及开通状态
 **/
public final class SFansGuardianStatusReq extends JceStruct {
    public long anchor_id = 0;

    public SFansGuardianStatusReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.anchor_id = _os.read(this.anchor_id,0,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchor_id,0);
    }

    public SFansGuardianStatusReq(long anchor_id) {
        this.anchor_id = anchor_id;
    }
}
