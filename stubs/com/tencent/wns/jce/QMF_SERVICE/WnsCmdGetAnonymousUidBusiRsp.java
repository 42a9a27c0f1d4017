// Stand-in for the WNS SDK's JCE struct WnsCmdGetAnonymousUidBusiRsp (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetAnonymousUidBusiRsp extends JceStruct {
    public String anonymousId = null;
    public WnsCmdLoginRsp secret_key = null;
    public byte[] extra = null;

    static WnsCmdLoginRsp cache_secret_key = new WnsCmdLoginRsp();
    static byte[] cache_extra = new byte[0];

    public WnsCmdGetAnonymousUidBusiRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (anonymousId != null) {
            os.write(anonymousId, 0);
        }
        if (secret_key != null) {
            os.write(secret_key, 1);
        }
        if (extra != null) {
            os.write(extra, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        anonymousId = is.readString(0, false);
        secret_key = (WnsCmdLoginRsp) is.read(cache_secret_key, 1, false);
        extra = is.read(cache_extra, 2, false);
    }
}
