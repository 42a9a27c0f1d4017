/*
 * Pairs a configure string with a long version, as JCE tags 0 and 1. It is the value type in the
 * map of SGetGrayFeaturesRsp, whose static template entry is a default instance of this class.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGrayConfigItem extends JceStruct {
    public String configure = "";
    public long version = 0;

    public SGrayConfigItem() {
    }

    public SGrayConfigItem(String configure, long version) {
        this.configure = configure;
        this.version = version;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.configure = jceInputStream.readString(0, false);
        this.version = jceInputStream.read(this.version, 1, false);
    }

    @Override
    public String toString() {
        // For configure "abc" and version 3, this gives SGrayConfigItem{configure='abc',
        // version=3}.
        return "SGrayConfigItem{configure=\'" + this.configure + '\'' + ", version=" + this.version + '}';
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.configure;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        jceOutputStream.write(this.version, 1);
    }
}
