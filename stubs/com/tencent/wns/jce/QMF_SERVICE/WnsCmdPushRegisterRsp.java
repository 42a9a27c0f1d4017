// Stand-in for the WNS SDK's JCE struct WnsCmdPushRegisterRsp (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdPushRegisterRsp extends JceStruct {
    public byte[] UID = null;

    static byte[] cache_UID = new byte[0];

    public WnsCmdPushRegisterRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (UID != null) {
            os.write(UID, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        UID = is.read(cache_UID, 0, false);
    }
}
