/*
 * Response holding a map from Integer keys to SGangConfigItem at JCE tag 0 and a version_code long
 * at tag 1.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorGang;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetAllGangConfigRsp extends JceStruct {

    /**
     * Static map shared by every instance, given one sample entry (key 0 mapped to an empty item)
     * in the static block below. readFrom passes this map to JceInputStream.read in place of the
     * instance field and assigns what that call returns to mp_level_config.
     */
    static Map<Integer, SGangConfigItem> cache_mp_level_config = new HashMap<>();

    static {
        Integer sampleKey = 0;
        SGangConfigItem sampleItem = new SGangConfigItem();
        cache_mp_level_config.put(sampleKey, sampleItem);
    }

    /**
     * Null until set or read; writeTo skips tag 0 while it is null, but version_code at tag 1 is
     * always written.
     */
    public Map<Integer, SGangConfigItem> mp_level_config = null;
    public long version_code = 0L;

    public SGetAllGangConfigRsp() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        mp_level_config = jceInputStream.read(cache_mp_level_config, 0, false);
        version_code = jceInputStream.read(version_code,1,false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != mp_level_config) {
            jceOutputStream.write(mp_level_config, 0);
        }
        jceOutputStream.write(version_code, 1);
    }

    public SGetAllGangConfigRsp(Map<Integer, SGangConfigItem> mp_level_config, long version_code) {
        this.mp_level_config = mp_level_config;
        this.version_code = version_code;
    }

}
