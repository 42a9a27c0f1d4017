// Stand-in for the WNS SDK's JCE struct TokenInfo (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TokenInfo extends JceStruct {
    public int type = 0;
    public byte[] token = null;
    public int expire_in = 0;

    static byte[] cache_token = new byte[0];

    public TokenInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        if (token != null) {
            os.write(token, 1);
        }
        os.write(expire_in, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        token = is.read(cache_token, 1, false);
        expire_in = is.read(expire_in, 2, false);
    }
}
