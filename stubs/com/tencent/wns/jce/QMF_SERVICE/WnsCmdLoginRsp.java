// Stand-in for the WNS SDK's JCE struct WnsCmdLoginRsp (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginRsp extends JceStruct {
    public byte[] UID = null;
    public byte[] B2 = null;
    public byte[] GTKEY_B2 = null;

    static byte[] cache_UID = new byte[0];
    static byte[] cache_B2 = new byte[0];
    static byte[] cache_GTKEY_B2 = new byte[0];

    public WnsCmdLoginRsp() {
    }

    public byte[] getUID() {
        return UID;
    }

    public byte[] getB2() {
        return B2;
    }

    public byte[] getGTKEY_B2() {
        return GTKEY_B2;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (UID != null) {
            os.write(UID, 0);
        }
        if (B2 != null) {
            os.write(B2, 1);
        }
        if (GTKEY_B2 != null) {
            os.write(GTKEY_B2, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        UID = is.read(cache_UID, 0, false);
        B2 = is.read(cache_B2, 1, false);
        GTKEY_B2 = is.read(cache_GTKEY_B2, 2, false);
    }
}
