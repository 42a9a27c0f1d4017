package com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a single string map under number 0. Since ext defaults to null, a default instance writes
 * nothing at all.
 */
public final class SLiveJumpInfoExt extends g_2 {

    private static final long serialVersionUID = 0;
    static Map<String, String> cache_ext;
    @i0
    public Map<String, String> ext;

    static {
        HashMap hashMap = new HashMap();
        cache_ext = hashMap;
        // This is the same one-entry map as SLiveJumpInfo.cache_ext, and every read here shares
        // it.
        hashMap.put("", "");
    }

    public SLiveJumpInfoExt() {
        this.ext = null;
    }

    public SLiveJumpInfoExt(Map<String, String> ext) {
        this.ext = null;
        this.ext = ext;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.ext = (Map) jceInputStream.a((Object) cache_ext, 0, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        Map<String, String> ext = this.ext;
        if (ext != null) {
            jceOutputStream.a(ext, 0);
        }
    }
}
