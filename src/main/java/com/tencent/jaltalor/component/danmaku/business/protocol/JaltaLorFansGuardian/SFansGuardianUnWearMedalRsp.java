package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SFansGuardianUnWearMedalRsp extends g_2 {
    public int result = 0;

    public SFansGuardianUnWearMedalRsp() {
    }

    @Override
    public void readFrom(e_2 _os) {
        // result is the only field, under number 0 in both readFrom and writeTo.
        this.result = _os.a(this.result,0,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.result,0);
    }

    public SFansGuardianUnWearMedalRsp(int result) {
        this.result = result;
    }
}
