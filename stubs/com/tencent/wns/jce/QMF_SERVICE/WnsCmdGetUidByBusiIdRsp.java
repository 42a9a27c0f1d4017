// Stand-in for the WNS SDK's JCE struct WnsCmdGetUidByBusiIdRsp (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Holds the fields of a uid-lookup reply. writeTo always writes the three ints and leaves out null
 * strings, structs and the extra array. readFrom treats all ten tags as optional and uses static
 * templates for the nested types.
 */
public final class WnsCmdGetUidByBusiIdRsp extends JceStruct {
    public String uid = null;
    public String openid = null;
    public String accesstoken = null;
    public int accesstoken_expire = 0;
    public String refreshtoken = null;
    public int expire_time = 0;
    public int isRegister = 0;
    public WnsCmdLoginRsp secret_key = null;
    public UserInfo stUserInfo = null;
    public byte[] extra = null;

    static WnsCmdLoginRsp cache_secret_key = new WnsCmdLoginRsp();
    static UserInfo cache_stUserInfo = new UserInfo();
    static byte[] cache_extra = new byte[0];

    public WnsCmdGetUidByBusiIdRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (uid != null) {
            os.write(uid, 0);
        }
        if (openid != null) {
            os.write(openid, 1);
        }
        if (accesstoken != null) {
            os.write(accesstoken, 2);
        }
        os.write(accesstoken_expire, 3);
        if (refreshtoken != null) {
            os.write(refreshtoken, 4);
        }
        os.write(expire_time, 5);
        os.write(isRegister, 6);
        if (secret_key != null) {
            os.write(secret_key, 7);
        }
        if (stUserInfo != null) {
            os.write(stUserInfo, 8);
        }
        if (extra != null) {
            os.write(extra, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        uid = is.readString(0, false);
        openid = is.readString(1, false);
        accesstoken = is.readString(2, false);
        accesstoken_expire = is.read(accesstoken_expire, 3, false);
        refreshtoken = is.readString(4, false);
        expire_time = is.read(expire_time, 5, false);
        isRegister = is.read(isRegister, 6, false);
        secret_key = (WnsCmdLoginRsp) is.read(cache_secret_key, 7, false);
        stUserInfo = (UserInfo) is.read(cache_stUserInfo, 8, false);
        extra = is.read(cache_extra, 9, false);
    }
}
