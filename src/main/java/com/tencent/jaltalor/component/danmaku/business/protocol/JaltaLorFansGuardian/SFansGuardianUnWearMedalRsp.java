/*
 * Returns the outcome of the un-wear medal call as a single int under tag 0, always written and
 * defaulting to 0 when absent on read.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGuardianUnWearMedalRsp extends JceStruct {
    public int result = 0;

    public SFansGuardianUnWearMedalRsp() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.result = _os.read(this.result,0,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result,0);
    }

    public SFansGuardianUnWearMedalRsp(int result) {
        this.result = result;
    }
}
