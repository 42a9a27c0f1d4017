// Stand-in for the WNS SDK's JCE struct WnsCmdHeartBeat (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Holds heartbeat fields. writeTo leaves out a null uid, conn_info or uid_str and always writes
 * ptime, is_sham and type. readFrom reads every tag as optional.
 */
public final class WnsCmdHeartBeat extends JceStruct {
    public byte[] uid = null;
    public int ptime = 0;
    public SdkConnMgrInfo conn_info = null;
    public String uid_str = null;
    public byte is_sham = 0;
    public byte type = 0;

    static byte[] cache_uid = new byte[0];
    static SdkConnMgrInfo cache_conn_info = new SdkConnMgrInfo();

    public WnsCmdHeartBeat() {
    }

    public WnsCmdHeartBeat(byte[] uid, int ptime, SdkConnMgrInfo conn_info, String uid_str, byte is_sham, byte type) {
        this.uid = uid;
        this.ptime = ptime;
        this.conn_info = conn_info;
        this.uid_str = uid_str;
        this.is_sham = is_sham;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (uid != null) {
            os.write(uid, 0);
        }
        os.write(ptime, 1);
        if (conn_info != null) {
            os.write(conn_info, 2);
        }
        if (uid_str != null) {
            os.write(uid_str, 3);
        }
        os.write(is_sham, 4);
        os.write(type, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        uid = is.read(cache_uid, 0, false);
        ptime = is.read(ptime, 1, false);
        conn_info = (SdkConnMgrInfo) is.read(cache_conn_info, 2, false);
        uid_str = is.readString(3, false);
        is_sham = is.read(is_sham, 4, false);
        type = is.read(type, 5, false);
    }
}
