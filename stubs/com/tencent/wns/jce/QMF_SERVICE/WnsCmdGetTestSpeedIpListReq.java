// Stand-in for the WNS SDK's JCE struct WnsCmdGetTestSpeedIpListReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetTestSpeedIpListReq extends JceStruct {
    public byte ip_type = 0;

    public WnsCmdGetTestSpeedIpListReq() {
    }

    public WnsCmdGetTestSpeedIpListReq(byte ip_type) {
        this.ip_type = ip_type;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(ip_type, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ip_type = is.read(ip_type, 0, false);
    }
}
