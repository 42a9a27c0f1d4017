/*
 * Carries a map from string keys to SAnchorGuidanceConfigItem values under JCE tag 0; writeTo
 * skips a null map, and readFrom decodes the map using a static prototype to know the key and
 * value types.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetAnchorGuidanceConfigRsp extends JceStruct {
    public Map<String, SAnchorGuidanceConfigItem> configures = null;
    /**
     * Static prototype shared by all instances; the one entry added in the static block gives the
     * reader a sample key and a sample SAnchorGuidanceConfigItem value.
     */
    static Map<String, SAnchorGuidanceConfigItem> cache_configures = new HashMap<>();

    public SGetAnchorGuidanceConfigRsp() {
    }

    public SGetAnchorGuidanceConfigRsp(Map<String, SAnchorGuidanceConfigItem> configures) {
        this.configures = configures;
    }

    static {
        SAnchorGuidanceConfigItem item = new SAnchorGuidanceConfigItem();
        cache_configures.put("", item);
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The result is cast to Map without a check, so the key and value types rest on the
        // prototype entry.
        this.configures = (Map) _os.read((Object) cache_configures, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        Map<String, SAnchorGuidanceConfigItem> value = this.configures;
        if (value != null) {
            _os.write(value, 0);
        }

    }
}
