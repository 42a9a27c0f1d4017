// Stand-in for the WNS SDK's JCE struct QmfLinkTrackSdk (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfLinkTrackSdk extends JceStruct {
    public long traceId = 0L;
    public int accCost = 0;
    public int sdkCost = 0;

    public QmfLinkTrackSdk() {
    }

    public QmfLinkTrackSdk(long traceId, int accCost, int sdkCost) {
        this.traceId = traceId;
        this.accCost = accCost;
        this.sdkCost = sdkCost;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(traceId, 0);
        os.write(accCost, 1);
        os.write(sdkCost, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        traceId = is.read(traceId, 0, false);
        accCost = is.read(accCost, 1, false);
        sdkCost = is.read(sdkCost, 2, false);
    }
}
