/*
 * Describes one booking with an appid string, a package_id string and an int type, as JCE tags 0,
 * 1 and 2. It is the element type of the booking lists in SGrayFeatureInfo and
 * SUpdateGrayBusinessReq.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGrayBookingInfo extends JceStruct {
    static int cacheType;
    public String appid = "";
    public String package_id = "";
    public int type = 0;

    public SGrayBookingInfo() {
    }

    public SGrayBookingInfo(String appid, String package_id, int type) {
        this.appid = appid;
        this.package_id = package_id;
        this.type = type;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.appid = jceInputStream.readString(0, false);
        this.package_id = jceInputStream.readString(1, false);
        // type is optional and keeps its prior value when tag 2 is absent, which is 0 for a new
        // instance.
        this.type = jceInputStream.read(this.type, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.appid;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        String str2 = this.package_id;
        if (str2 != null) {
            jceOutputStream.write(str2, 1);
        }
        jceOutputStream.write(this.type, 2);
    }
}
