// Stand-in for the WNS SDK's JCE struct PushRsp (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushRsp extends JceStruct {
    public byte[] uid = null;
    public long uin = 0L;
    public String token = null;
    public byte flag = 0;
    public String uid_str = null;

    static byte[] cache_uid = new byte[0];

    public PushRsp() {
    }

    public PushRsp(byte[] uid, long uin, String token, byte flag, String uid_str) {
        this.uid = uid;
        this.uin = uin;
        this.token = token;
        this.flag = flag;
        this.uid_str = uid_str;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (uid != null) {
            os.write(uid, 0);
        }
        os.write(uin, 1);
        if (token != null) {
            os.write(token, 2);
        }
        os.write(flag, 3);
        if (uid_str != null) {
            os.write(uid_str, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        uid = is.read(cache_uid, 0, false);
        uin = is.read(uin, 1, false);
        token = is.readString(2, false);
        flag = is.read(flag, 3, false);
        uid_str = is.readString(4, false);
    }
}
