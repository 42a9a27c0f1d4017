package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SUserPrivNobleInfo extends g_2 {

    public int level = 0;
    public String u_sh = "";

    public SUserPrivNobleInfo() {

    }

    public SUserPrivNobleInfo(int level, String u_sh) {
        this.level = level;
        this.u_sh = u_sh;
    }

    @Override
    public void readFrom(e_2 in) {
        this.level = in.a(this.level, 0, false);
        this.u_sh = in.b(1, false);
    }

    @Override
    public void writeTo(f_2 out) {
        out.a(this.level, 0);
        // A null u_sh is omitted. level is always written, so even a default instance writes
        // number 0.
        if (this.u_sh != null) {
            out.a(this.u_sh, 1);
        }
    }
}
