// Stand-in for the WNS SDK's JCE struct WnsCmdGetAnonymousUidBusiReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetAnonymousUidBusiReq extends JceStruct {
    public byte[] pubkey = null;
    public byte[] busi_data = null;
    public byte no_encrypt = 0;

    static byte[] cache_pubkey = new byte[0];
    static byte[] cache_busi_data = new byte[0];

    public WnsCmdGetAnonymousUidBusiReq() {
    }

    public WnsCmdGetAnonymousUidBusiReq(byte[] pubkey, byte[] busi_data, byte no_encrypt) {
        this.pubkey = pubkey;
        this.busi_data = busi_data;
        this.no_encrypt = no_encrypt;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (pubkey != null) {
            os.write(pubkey, 0);
        }
        if (busi_data != null) {
            os.write(busi_data, 1);
        }
        os.write(no_encrypt, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        pubkey = is.read(cache_pubkey, 0, false);
        busi_data = is.read(cache_busi_data, 1, false);
        no_encrypt = is.read(no_encrypt, 2, false);
    }
}
