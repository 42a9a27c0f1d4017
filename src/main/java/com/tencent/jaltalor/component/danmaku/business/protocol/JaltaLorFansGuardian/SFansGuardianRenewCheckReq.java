package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public class SFansGuardianRenewCheckReq extends g_2 {
    public long anchor_id = 0;

    public SFansGuardianRenewCheckReq() {
    }

    @Override
    public void readFrom(e_2 _os) {
        this.anchor_id = (int) _os.a(this.anchor_id,0,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        // anchor_id goes out under number 0, the same number readFrom uses.
        _os.a(this.anchor_id,0);
    }

    public SFansGuardianRenewCheckReq(int anchor_id) {
        this.anchor_id = anchor_id;
    }
}
