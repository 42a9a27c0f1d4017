/*
 * Wraps a single int at tag 0, which readFrom and writeTo read and write symmetrically.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveUnBannedUserRsp extends JceStruct {

    public int empty = 0;

    @Override
    public void readFrom(JceInputStream _ios) {
        empty = _ios.read(empty, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The field is written even when it is 0, so tag 0 is always present.
        _os.write(empty, 0);
    }



    public SLiveUnBannedUserRsp() {
    }



    public SLiveUnBannedUserRsp(
        int empty
    ) {
        this.empty = empty;
    }
}
