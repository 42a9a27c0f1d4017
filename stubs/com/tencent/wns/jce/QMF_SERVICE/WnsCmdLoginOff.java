// Stand-in for the WNS SDK's JCE struct WnsCmdLoginOff (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginOff extends JceStruct {
    public byte[] uid = null;
    public String uid_str = null;

    static byte[] cache_uid = new byte[0];

    public WnsCmdLoginOff() {
    }

    public WnsCmdLoginOff(byte[] uid, String uid_str) {
        this.uid = uid;
        this.uid_str = uid_str;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (uid != null) {
            os.write(uid, 0);
        }
        if (uid_str != null) {
            os.write(uid_str, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        uid = is.read(cache_uid, 0, false);
        uid_str = is.readString(1, false);
    }
}
