// Stand-in for the WNS SDK's JCE struct QmfTokenInfo (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfTokenInfo extends JceStruct {
    public byte[] Key = null;

    static byte[] cache_Key = new byte[0];

    public QmfTokenInfo() {
    }

    public void setKey(byte[] Key) {
        this.Key = Key;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (Key != null) {
            os.write(Key, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        Key = is.read(cache_Key, 0, false);
    }
}
