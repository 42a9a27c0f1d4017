// Stand-in for the WNS SDK's JCE struct WnsCmdLoginReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginReq extends JceStruct {
    public byte[] busi_data = null;
    public byte[] ext = null;
    public int flag = 0;
    public String uid_str = null;

    static byte[] cache_busi_data = new byte[0];
    static byte[] cache_ext = new byte[0];

    public WnsCmdLoginReq() {
    }

    public WnsCmdLoginReq(byte[] busi_data, byte[] ext, int flag, String uid_str) {
        this.busi_data = busi_data;
        this.ext = ext;
        this.flag = flag;
        this.uid_str = uid_str;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (busi_data != null) {
            os.write(busi_data, 0);
        }
        if (ext != null) {
            os.write(ext, 1);
        }
        os.write(flag, 2);
        if (uid_str != null) {
            os.write(uid_str, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        busi_data = is.read(cache_busi_data, 0, false);
        ext = is.read(cache_ext, 1, false);
        flag = is.read(flag, 2, false);
        uid_str = is.readString(3, false);
    }
}
