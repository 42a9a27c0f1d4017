/*
 * Returns a single int result under tag 0 for the remind callback; readFrom falls back to the
 * current value, which is 0 on a new instance, when the tag is missing.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 粉丝团提醒回调
 **/
public final class SFansGuardianRemindCallBackRsp extends JceStruct {
    public int result = 0;

    public SFansGuardianRemindCallBackRsp() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.result = _os.read(this.result,0,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result,0);
    }

    public SFansGuardianRemindCallBackRsp(int result) {
        this.result = result;
    }
}
