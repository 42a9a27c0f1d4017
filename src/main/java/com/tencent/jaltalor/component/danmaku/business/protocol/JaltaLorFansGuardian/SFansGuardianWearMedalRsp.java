package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SFansGuardianWearMedalRsp extends g_2 {
    public int result = 0;

    public SFansGuardianWearMedalRsp() {
    }

    @Override
    public void readFrom(e_2 _os) {
        // result uses number 0 for both directions and starts at 0 on a new object.
        this.result = _os.a(this.result,0,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.result,0);
    }

    public SFansGuardianWearMedalRsp(int result) {
        this.result = result;
    }
}
