/*
 * Request for the gray features of one section, sending the section string as tag 0 and a long
 * version as tag 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGrayFeaturesReq extends JceStruct {
    public String section = "";
    public long version = 0;

    public SGetGrayFeaturesReq() {
    }

    public SGetGrayFeaturesReq(String section, long version) {
        this.section = section;
        this.version = version;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.section = jceInputStream.readString(0, false);
        this.version = jceInputStream.read(this.version, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.section;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        // The version is a primitive and is always written, so tag 1 is present even at 0, while
        // tag 0 is left out when section is null.
        jceOutputStream.write(this.version, 1);
    }
}
