/*
 * Wraps a single String-to-String map as a JCE struct under tag 0. writeTo emits the map only when
 * it is non-null, and readFrom decodes tag 0 using a static one-entry map whose empty-string key
 * and value tell the reader the key and value types.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SLiveJumpInfoExt extends JceStruct {

    private static final long serialVersionUID = 0;
    static Map<String, String> cache_ext;
    @Nullable
    public Map<String, String> ext;

    static {
        HashMap hashMap = new HashMap();
        cache_ext = hashMap;
        hashMap.put("", "");
    }

    /**
     * A default instance has a null map, so writeTo writes nothing at all.
     */
    public SLiveJumpInfoExt() {
        this.ext = null;
    }

    public SLiveJumpInfoExt(Map<String, String> ext) {
        this.ext = null;
        this.ext = ext;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ext = (Map) jceInputStream.read((Object) cache_ext, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> ext = this.ext;
        if (ext != null) {
            jceOutputStream.write(ext, 0);
        }
    }
}
