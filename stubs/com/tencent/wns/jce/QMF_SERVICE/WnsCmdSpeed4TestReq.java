// Stand-in for the WNS SDK's JCE struct WnsCmdSpeed4TestReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class WnsCmdSpeed4TestReq extends JceStruct {
    public ArrayList<WnsReportTestIpInfo> test_ip_info = null;

    static ArrayList<WnsReportTestIpInfo> cache_test_ip_info = new ArrayList<WnsReportTestIpInfo>();
    static {
        cache_test_ip_info.add(new WnsReportTestIpInfo());
    }

    public WnsCmdSpeed4TestReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (test_ip_info != null) {
            os.write(test_ip_info, 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        test_ip_info = is.read(cache_test_ip_info, 0, false);
    }
}
