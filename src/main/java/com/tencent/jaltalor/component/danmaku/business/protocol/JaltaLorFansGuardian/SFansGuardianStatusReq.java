package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 判断用户是不是粉丝团, 以及开通状态
 **/
public final class SFansGuardianStatusReq extends g_2 {
    public long anchor_id = 0;

    public SFansGuardianStatusReq() {
    }

    @Override
    public void readFrom(e_2 _os) {
        // anchor_id uses number 0 here and in writeTo, and is the only field sent.
        this.anchor_id = _os.a(this.anchor_id,0,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.anchor_id,0);
    }

    public SFansGuardianStatusReq(long anchor_id) {
        this.anchor_id = anchor_id;
    }
}
