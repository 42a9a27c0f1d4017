// Stand-in for the WNS SDK's JCE struct WnsCmdGetAnonyUidExtraRsp (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetAnonyUidExtraRsp extends JceStruct {
    public byte[] public_serverkey = null;

    static byte[] cache_public_serverkey = new byte[0];

    public WnsCmdGetAnonyUidExtraRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (public_serverkey != null) {
            os.write(public_serverkey, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        public_serverkey = is.read(cache_public_serverkey, 0, false);
    }
}
