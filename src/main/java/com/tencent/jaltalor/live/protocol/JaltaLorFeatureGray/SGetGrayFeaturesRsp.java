/*
 * Response mapping string keys to SGrayConfigItem values, encoded as one JCE map under tag 0. The
 * static cacheConfigures holds one sample entry so the decoder knows to build SGrayConfigItem
 * values. toString prints the map through each item's own toString.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetGrayFeaturesRsp extends JceStruct {
    static Map<String, SGrayConfigItem> cacheConfigures = new HashMap<>();
    public Map<String, SGrayConfigItem> configures = null;

    static {
        cacheConfigures.put("", new SGrayConfigItem());
    }

    public SGetGrayFeaturesRsp() {
    }

    public SGetGrayFeaturesRsp(Map<String, SGrayConfigItem> configures) {
        this.configures = configures;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cast is unchecked; it relies on the decoder building the map's values from the type
        // of the template entry.
        this.configures = (Map) jceInputStream.read((Object) cacheConfigures, 0, false);
    }

    @Override
    public String toString() {
        return "SGetGrayFeaturesRsp{configures=" + this.configures + '}';
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, SGrayConfigItem> map = this.configures;
        if (map != null) {
            jceOutputStream.write(map, 0);
        }
    }
}
