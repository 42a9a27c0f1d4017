package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SFansGuardianRemindCallBackReq extends g_2 {
    public long anchor_id = 0;

    public long uid = 0;

    public SFansGuardianRemindCallBackReq() {
    }

    @Override
    public void readFrom(e_2 _os) {
        // anchor_id is number 0 and uid is number 1 in both directions; swapping them would mix up
        // the two ids.
        this.anchor_id = _os.a(this.anchor_id,0,false);
        this.uid = _os.a(this.uid,1,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.anchor_id,0);
        _os.a(this.uid,1);
    }

    public SFansGuardianRemindCallBackReq(long anchor_id, long uid) {
        this.anchor_id = anchor_id;
        this.uid = uid;
    }
}
