package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SFansguardianMedalMaterialReq extends g_2 {
    public long last_update_ts = 0;

    public SFansguardianMedalMaterialReq() {
    }

    @Override
    public void readFrom(e_2 _os) {
        // last_update_ts uses number 0 in both directions and starts at 0 on a new object.
        this.last_update_ts = _os.a(this.last_update_ts,0,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.last_update_ts,0);
    }

    public SFansguardianMedalMaterialReq(long last_update_ts) {
        this.last_update_ts = last_update_ts;
    }
}
