// Stand-in for the WNS SDK's JCE struct WnsCmdGetTokenRsp (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class WnsCmdGetTokenRsp extends JceStruct {
    public ArrayList<TokenInfo> tokens = null;

    static ArrayList<TokenInfo> cache_tokens = new ArrayList<TokenInfo>();
    static {
        cache_tokens.add(new TokenInfo());
    }

    public WnsCmdGetTokenRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (tokens != null) {
            os.write(tokens, 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        tokens = is.read(cache_tokens, 0, false);
    }
}
