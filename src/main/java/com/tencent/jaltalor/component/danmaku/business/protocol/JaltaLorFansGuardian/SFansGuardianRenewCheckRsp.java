package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public class SFansGuardianRenewCheckRsp extends g_2 {
    public String empty = "";

    public SFansGuardianRenewCheckRsp() {
    }

    @Override
    public void readFrom(e_2 _os) {
        if(this.empty != null) {
            this.empty = _os.b(0,false);
        }
    }

    @Override
    public void writeTo(f_2 _os) {
        // A null empty is left out of the output entirely; otherwise it goes out under number 0.
        if(this.empty != null) {
            _os.a(this.empty,0);
        }
    }

    public SFansGuardianRenewCheckRsp(String empty) {
        this.empty = empty;
    }
}
