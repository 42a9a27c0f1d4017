// Stand-in for the WNS SDK's JCE struct QmfLinkTrackCost (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfLinkTrackCost extends JceStruct {
    public int cost = 0;

    public QmfLinkTrackCost() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(cost, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        cost = is.read(cost, 0, false);
    }
}
