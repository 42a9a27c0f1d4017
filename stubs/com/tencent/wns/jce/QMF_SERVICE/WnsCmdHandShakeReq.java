// Stand-in for the WNS SDK's JCE struct WnsCmdHandShakeReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdHandShakeReq extends JceStruct {
    public int need_redirect = 0;
    public SdkConnMgrInfo conn_info = null;

    static SdkConnMgrInfo cache_conn_info = new SdkConnMgrInfo();

    public WnsCmdHandShakeReq() {
    }

    public WnsCmdHandShakeReq(int need_redirect, SdkConnMgrInfo conn_info) {
        this.need_redirect = need_redirect;
        this.conn_info = conn_info;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(need_redirect, 0);
        if (conn_info != null) {
            os.write(conn_info, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        need_redirect = is.read(need_redirect, 0, false);
        conn_info = (SdkConnMgrInfo) is.read(cache_conn_info, 1, false);
    }
}
