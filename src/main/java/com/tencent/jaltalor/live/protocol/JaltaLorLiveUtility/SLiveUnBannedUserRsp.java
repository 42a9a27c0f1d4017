package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.a.JceInputStream;
import com.qq.taf.a.JceOutputStream;
import com.qq.taf.a.JceStruct;

/**
 * Single int field named empty. writeTo always writes it under number 0, even when its value is 0.
 */
public final class SLiveUnBannedUserRsp extends JceStruct {

    public int empty = 0;

    @Override
    public void readFrom(JceInputStream _ios) {
        empty = _ios.a(empty, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(empty, 0);
    }



    public SLiveUnBannedUserRsp() {
    }



    public SLiveUnBannedUserRsp(
        int empty
    ) {
        this.empty = empty;
    }
}
