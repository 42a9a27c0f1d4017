/*
 * Wrapper for one string-to-string map at JCE tag 0. writeTo omits it when null, and readFrom
 * decodes it using a static one-entry template map.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorPublicLiveBase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SLiveJumpInfoExt
        extends JceStruct {
    static Map<String, String> cache_ext = new HashMap();
    public Map<String, String> ext = null;

    static {
        // The single empty-key entry carries only type information: it tells the stream to decode
        // both keys and values as strings.
        cache_ext.put("", "");
    }

    public SLiveJumpInfoExt() {
    }

    public SLiveJumpInfoExt(Map<String, String> ext) {
        this.ext = ext;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.ext = ((Map) inputStream.read((Object) cache_ext, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.ext != null) {
            outputStream.write(this.ext, 0);
        }
    }
}
