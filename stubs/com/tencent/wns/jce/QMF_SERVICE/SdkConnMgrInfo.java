// Stand-in for the WNS SDK's JCE struct SdkConnMgrInfo (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SdkConnMgrInfo extends JceStruct {
    public byte conn_type = 0;
    public byte apn_type = 0;
    public byte is_background = 0;

    public SdkConnMgrInfo() {
    }

    public SdkConnMgrInfo(byte conn_type, byte apn_type, byte is_background) {
        this.conn_type = conn_type;
        this.apn_type = apn_type;
        this.is_background = is_background;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(conn_type, 0);
        os.write(apn_type, 1);
        os.write(is_background, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        conn_type = is.read(conn_type, 0, false);
        apn_type = is.read(apn_type, 1, false);
        is_background = is.read(is_background, 2, false);
    }
}
