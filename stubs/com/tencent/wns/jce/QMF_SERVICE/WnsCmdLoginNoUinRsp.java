// Stand-in for the WNS SDK's JCE struct WnsCmdLoginNoUinRsp (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginNoUinRsp extends JceStruct {
    public long uin_id_ex = 0L;
    public byte[] public_serverkey = null;

    static byte[] cache_public_serverkey = new byte[0];

    public WnsCmdLoginNoUinRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(uin_id_ex, 0);
        if (public_serverkey != null) {
            os.write(public_serverkey, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        uin_id_ex = is.read(uin_id_ex, 0, false);
        public_serverkey = is.read(cache_public_serverkey, 1, false);
    }
}
