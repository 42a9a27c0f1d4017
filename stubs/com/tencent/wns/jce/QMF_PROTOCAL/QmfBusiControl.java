// Stand-in for the WNS SDK's JCE struct QmfBusiControl (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfBusiControl extends JceStruct {
    public byte compFlag = 0;
    public int lenBeforeComp = 0;
    public byte rspCompFlag = 0;
    public boolean noexit = false;

    public QmfBusiControl() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(compFlag, 0);
        os.write(lenBeforeComp, 1);
        os.write(rspCompFlag, 2);
        os.write(noexit, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        compFlag = is.read(compFlag, 0, false);
        lenBeforeComp = is.read(lenBeforeComp, 1, false);
        rspCompFlag = is.read(rspCompFlag, 2, false);
        noexit = is.read(noexit, 3, false);
    }
}
