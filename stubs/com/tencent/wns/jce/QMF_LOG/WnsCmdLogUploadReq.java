// Stand-in for the WNS SDK's JCE struct WnsCmdLogUploadReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_LOG;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLogUploadReq extends JceStruct {

    public WnsCmdLogUploadReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
