// Stand-in for the WNS SDK's JCE struct WnsCmdPushRegisterReq (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Holds push-registration fields under tags 0 to 14. writeTo always writes the boolean, short and
 * int fields, and it leaves out the uid array and each string that is null. readFrom takes all
 * fifteen tags as optional, so a missing primitive tag keeps the field's current value.
 */
public final class WnsCmdPushRegisterReq extends JceStruct {
    public byte[] uid = null;
    public String token = null;
    public boolean enable_push = false;
    public boolean reserved_flag = false;
    public short reserved_short1 = 0;
    public short reserved_short2 = 0;
    public String uid_str = null;
    public int push_mode = 0;
    public String reserved_str1 = null;
    public short appid = 0;
    public String reserved_str2 = null;
    public String xiaomi_id = null;
    public String huawei_id = null;
    public String third_id_one = null;
    public String third_id_two = null;

    static byte[] cache_uid = new byte[0];

    public WnsCmdPushRegisterReq() {
    }

    public WnsCmdPushRegisterReq(byte[] uid, String token, boolean enable_push, boolean reserved_flag, short reserved_short1, short reserved_short2, String uid_str, int push_mode, String reserved_str1, short appid, String reserved_str2, String xiaomi_id, String huawei_id, String third_id_one, String third_id_two) {
        this.uid = uid;
        this.token = token;
        this.enable_push = enable_push;
        this.reserved_flag = reserved_flag;
        this.reserved_short1 = reserved_short1;
        this.reserved_short2 = reserved_short2;
        this.uid_str = uid_str;
        this.push_mode = push_mode;
        this.reserved_str1 = reserved_str1;
        this.appid = appid;
        this.reserved_str2 = reserved_str2;
        this.xiaomi_id = xiaomi_id;
        this.huawei_id = huawei_id;
        this.third_id_one = third_id_one;
        this.third_id_two = third_id_two;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (uid != null) {
            os.write(uid, 0);
        }
        if (token != null) {
            os.write(token, 1);
        }
        os.write(enable_push, 2);
        os.write(reserved_flag, 3);
        os.write(reserved_short1, 4);
        os.write(reserved_short2, 5);
        if (uid_str != null) {
            os.write(uid_str, 6);
        }
        os.write(push_mode, 7);
        if (reserved_str1 != null) {
            os.write(reserved_str1, 8);
        }
        os.write(appid, 9);
        if (reserved_str2 != null) {
            os.write(reserved_str2, 10);
        }
        if (xiaomi_id != null) {
            os.write(xiaomi_id, 11);
        }
        if (huawei_id != null) {
            os.write(huawei_id, 12);
        }
        if (third_id_one != null) {
            os.write(third_id_one, 13);
        }
        if (third_id_two != null) {
            os.write(third_id_two, 14);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        uid = is.read(cache_uid, 0, false);
        token = is.readString(1, false);
        enable_push = is.read(enable_push, 2, false);
        reserved_flag = is.read(reserved_flag, 3, false);
        reserved_short1 = is.read(reserved_short1, 4, false);
        reserved_short2 = is.read(reserved_short2, 5, false);
        uid_str = is.readString(6, false);
        push_mode = is.read(push_mode, 7, false);
        reserved_str1 = is.readString(8, false);
        appid = is.read(appid, 9, false);
        reserved_str2 = is.readString(10, false);
        xiaomi_id = is.readString(11, false);
        huawei_id = is.readString(12, false);
        third_id_one = is.readString(13, false);
        third_id_two = is.readString(14, false);
    }
}
