package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SFansGuardianStatusRsp extends g_2 {
    static int cache_uid_is_open;

    public int anchor_has_privilege = 0;

    public int uid_is_open = 0;

    public SFansGuardianStatusRsp() {
    }

    @Override
    public void readFrom(e_2 _os) {
        // anchor_has_privilege is number 0 and uid_is_open is number 1, in the same order as
        // writeTo and the constructor.
        this.anchor_has_privilege = _os.a(this.anchor_has_privilege,0,false);
        this.uid_is_open = _os.a(this.uid_is_open,1,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.anchor_has_privilege,0);
        _os.a(this.uid_is_open,1);
    }

    public SFansGuardianStatusRsp(int anchor_has_privilege, int uid_is_open) {
        this.anchor_has_privilege = anchor_has_privilege;
        this.uid_is_open = uid_is_open;
    }
}
