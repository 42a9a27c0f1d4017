// Stand-in for the WNS SDK's JCE struct QmfDownstream (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfDownstream extends JceStruct {
    public int Seq = 0;
    public long Uin = 0L;
    public int WnsCode = 0;
    public String WnsErrorMsg = null;
    public int BizCode = 0;
    public String ServiceCmd = null;
    public byte[] BusiBuff = null;
    public byte[] Extra = null;
    public String uid = null;

    static byte[] cache_BusiBuff = new byte[0];
    static byte[] cache_Extra = new byte[0];

    public QmfDownstream() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(Seq, 0);
        os.write(Uin, 1);
        os.write(WnsCode, 2);
        if (WnsErrorMsg != null) {
            os.write(WnsErrorMsg, 3);
        }
        os.write(BizCode, 4);
        if (ServiceCmd != null) {
            os.write(ServiceCmd, 5);
        }
        if (BusiBuff != null) {
            os.write(BusiBuff, 6);
        }
        if (Extra != null) {
            os.write(Extra, 7);
        }
        if (uid != null) {
            os.write(uid, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        Seq = is.read(Seq, 0, false);
        Uin = is.read(Uin, 1, false);
        WnsCode = is.read(WnsCode, 2, false);
        WnsErrorMsg = is.readString(3, false);
        BizCode = is.read(BizCode, 4, false);
        ServiceCmd = is.readString(5, false);
        BusiBuff = is.read(cache_BusiBuff, 6, false);
        Extra = is.read(cache_Extra, 7, false);
        uid = is.readString(8, false);
    }
}
