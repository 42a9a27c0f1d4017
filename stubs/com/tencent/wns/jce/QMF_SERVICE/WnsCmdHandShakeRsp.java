// Stand-in for the WNS SDK's JCE struct WnsCmdHandShakeRsp (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class WnsCmdHandShakeRsp extends JceStruct {
    public ArrayList<WnsIpInfo> redirect = null;
    public String clientinfo = null;
    public int uprinciple = 0;
    public int cross_opr = 0;

    static ArrayList<WnsIpInfo> cache_redirect = new ArrayList<WnsIpInfo>();
    static {
        cache_redirect.add(new WnsIpInfo());
    }

    public WnsCmdHandShakeRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (redirect != null) {
            os.write(redirect, 0);
        }
        if (clientinfo != null) {
            os.write(clientinfo, 1);
        }
        os.write(uprinciple, 2);
        os.write(cross_opr, 3);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        redirect = is.read(cache_redirect, 0, false);
        clientinfo = is.readString(1, false);
        uprinciple = is.read(uprinciple, 2, false);
        cross_opr = is.read(cross_opr, 3, false);
    }
}
