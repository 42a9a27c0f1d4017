package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 粉丝团提醒回调
 **/
public final class SFansGuardianRemindCallBackRsp extends g_2 {
    public int result = 0;

    public SFansGuardianRemindCallBackRsp() {
    }

    @Override
    public void readFrom(e_2 _os) {
        // result uses number 0 for both reading and writing, and starts at 0 on a new object.
        this.result = _os.a(this.result,0,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.result,0);
    }

    public SFansGuardianRemindCallBackRsp(int result) {
        this.result = result;
    }
}
