/*
 * Carries a string-to-string map as an echo request and converts it to and from JCE binary form
 * under tag 0, leaving the tag out when data is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorDispatch;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SDispatchEchoReq extends JceStruct {
    public static final String WNS_COMMAND = "SDispatchEcho";
    static Map<String, String> cacheData = new HashMap();
    private static final long serialVersionUID = 0;
    @Nullable
    public Map<String, String> data = null;

    static {
        // One String-to-String entry lets the readFrom template tell the decoder the key and value
        // types, and the static block fills it once before any read.
        cacheData.put("", "");
    }

    public SDispatchEchoReq() {
    }

    public SDispatchEchoReq(Map<String, String> data) {
        this.data = data;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.data = (Map) jceInputStream.read((Object) cacheData, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> map = this.data;
        if (map != null) {
            jceOutputStream.write(map, 0);
        }
    }
}
