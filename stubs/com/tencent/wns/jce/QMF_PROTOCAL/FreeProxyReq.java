// Stand-in for the WNS SDK's JCE struct FreeProxyReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FreeProxyReq extends JceStruct {
    public int appid = 0;
    public String cmd = null;
    public int isp = 0;
    public byte[] buf = null;
    public String uid = null;
    public long wid = 0L;

    static byte[] cache_buf = new byte[0];

    public FreeProxyReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(appid, 0);
        if (cmd != null) {
            os.write(cmd, 1);
        }
        os.write(isp, 2);
        if (buf != null) {
            os.write(buf, 3);
        }
        if (uid != null) {
            os.write(uid, 4);
        }
        os.write(wid, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        appid = is.read(appid, 0, false);
        cmd = is.readString(1, false);
        isp = is.read(isp, 2, false);
        buf = is.read(cache_buf, 3, false);
        uid = is.readString(4, false);
        wid = is.read(wid, 5, false);
    }
}
