/*
 * JCE request struct with a phone string at tag 0, an IMSI string at tag 1 and a String-to-String
 * map of extra fields at tag 2. writeTo skips any field that is null.
 */
package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SQueryDWKInfoReq extends JceStruct {
    public String phone = "";

    public String imsi = "";

    public Map<String, String> ext_info = null;

    public SQueryDWKInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.phone = input.readString(0, false);
        this.imsi = input.readString(1, false);
        // cache_ext_info serves as the template that tells the decoder to build a map from String
        // to String.
        this.ext_info = (Map)input.read((Object) cache_ext_info, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.phone != null) {
            output.write(this.phone, 0);
        }
        if (this.imsi != null) {
            output.write(this.imsi, 1);
        }
        if (this.ext_info != null) {
            output.write(this.ext_info, 2);
        }
    }

    public SQueryDWKInfoReq(String phone, String imsi, Map<String, String> ext_info) {
        this.phone = phone;
        this.imsi = imsi;
        this.ext_info = ext_info;
    }

    /**
     * A static template shared by all instances. It holds one entry so that its key and value
     * types can be taken from it.
     */
    static Map<String, String> cache_ext_info;

    static {
        cache_ext_info = new HashMap<String, String>();
        cache_ext_info.put("", "");
    }
}
