// Stand-in for the WNS SDK's JCE struct Push (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Push extends JceStruct {
    public ArrayList<STMsg> vecMsg = null;
    public long ptime = 0L;
    public String Mark = null;

    static ArrayList<STMsg> cache_vecMsg = new ArrayList<STMsg>();
    static {
        cache_vecMsg.add(new STMsg());
    }

    public Push() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecMsg != null) {
            os.write(vecMsg, 0);
        }
        os.write(ptime, 1);
        if (Mark != null) {
            os.write(Mark, 2);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        vecMsg = is.read(cache_vecMsg, 0, false);
        ptime = is.read(ptime, 1, false);
        Mark = is.readString(2, false);
    }
}
