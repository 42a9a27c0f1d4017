// Stand-in for the WNS SDK's JCE struct WnsCmdLoginNoUinReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginNoUinReq extends JceStruct {
    public byte[] encrypted_key = null;
    public String password = null;

    static byte[] cache_encrypted_key = new byte[0];

    public WnsCmdLoginNoUinReq() {
    }

    public WnsCmdLoginNoUinReq(byte[] encrypted_key, String password) {
        this.encrypted_key = encrypted_key;
        this.password = password;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (encrypted_key != null) {
            os.write(encrypted_key, 0);
        }
        if (password != null) {
            os.write(password, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        encrypted_key = is.read(cache_encrypted_key, 0, false);
        password = is.readString(1, false);
    }
}
