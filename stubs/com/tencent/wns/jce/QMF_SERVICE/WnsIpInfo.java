// Stand-in for the WNS SDK's JCE struct WnsIpInfo (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsIpInfo extends JceStruct {
    public int ip = 0;
    public short port = 0;

    public WnsIpInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(ip, 0);
        os.write(port, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ip = is.read(ip, 0, false);
        port = is.read(port, 1, false);
    }
}
