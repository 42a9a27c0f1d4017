// Stand-in for the WNS SDK's JCE struct PushAckReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushAckReq extends JceStruct {
    public String key = null;
    public int group = 0;
    public long time = 0L;
    public String extra = null;
    public byte flag = 0;

    public PushAckReq() {
    }

    public PushAckReq(String key, int group, long time, String extra, byte flag) {
        this.key = key;
        this.group = group;
        this.time = time;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (key != null) {
            os.write(key, 0);
        }
        os.write(group, 1);
        os.write(time, 2);
        if (extra != null) {
            os.write(extra, 3);
        }
        os.write(flag, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        key = is.readString(0, false);
        group = is.read(group, 1, false);
        time = is.read(time, 2, false);
        extra = is.readString(3, false);
        flag = is.read(flag, 4, false);
    }
}
