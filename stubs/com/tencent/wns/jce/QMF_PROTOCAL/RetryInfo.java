// Stand-in for the WNS SDK's JCE struct RetryInfo (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RetryInfo extends JceStruct {
    public short Flag = 0;
    public short RetryCount = 0;
    public long PkgId = 0L;

    public RetryInfo() {
    }

    public RetryInfo(short Flag, short RetryCount, long PkgId) {
        this.Flag = Flag;
        this.RetryCount = RetryCount;
        this.PkgId = PkgId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(Flag, 0);
        os.write(RetryCount, 1);
        os.write(PkgId, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        Flag = is.read(Flag, 0, false);
        RetryCount = is.read(RetryCount, 1, false);
        PkgId = is.read(PkgId, 2, false);
    }
}
