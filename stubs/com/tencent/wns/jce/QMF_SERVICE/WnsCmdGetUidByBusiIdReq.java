// Stand-in for the WNS SDK's JCE struct WnsCmdGetUidByBusiIdReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetUidByBusiIdReq extends JceStruct {
    public int busi_type = 0;
    public String busi_code = null;
    public byte[] busi_extra = null;

    static byte[] cache_busi_extra = new byte[0];

    public WnsCmdGetUidByBusiIdReq() {
    }

    public WnsCmdGetUidByBusiIdReq(int busi_type, String busi_code, byte[] busi_extra) {
        this.busi_type = busi_type;
        this.busi_code = busi_code;
        this.busi_extra = busi_extra;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(busi_type, 0);
        if (busi_code != null) {
            os.write(busi_code, 1);
        }
        if (busi_extra != null) {
            os.write(busi_extra, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        busi_type = is.read(busi_type, 0, false);
        busi_code = is.readString(1, false);
        busi_extra = is.read(cache_busi_extra, 2, false);
    }
}
