/*
 * Jump record with four JCE fields: room_style at tag 0, a nested SShowTimeInfo at tag 1, json_ext
 * at tag 2 and a string map at tag 3. readFrom decodes the nested struct and the map against
 * static templates. writeTo always emits room_style but skips any null reference field.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorPublicLiveBase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SLiveJumpInfo
        extends JceStruct {
    static int cache_room_style;
    static Map<String, String> cache_ext = new HashMap();
    static SShowTimeInfo cache_show_time_info;

    static {
        // The map template holds one entry so the stream can tell the key and value types when
        // reading tag 3. The nested template tells it to build an SShowTimeInfo for tag 1.
        cache_show_time_info = new SShowTimeInfo();
        cache_ext.put("", "");
    }

    public Map<String, String> ext = null;
    public String json_ext = "";
    public int room_style = 0;
    public SShowTimeInfo show_time_info = null;

    public SLiveJumpInfo() {
    }

    /**
     * Arguments run in tag order 0 to 3, matching readFrom and writeTo.
     */
    public SLiveJumpInfo(int room_style, SShowTimeInfo show_time_info, String json_ext, Map<String, String> ext) {
        this.room_style = room_style;
        this.show_time_info = show_time_info;
        this.json_ext = json_ext;
        this.ext = ext;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // With the current value as the fallback, a missing tag 0 leaves room_style at 0 on a
        // fresh instance.
        this.room_style = inputStream.read(this.room_style, 0, false);
        this.show_time_info = ((SShowTimeInfo) inputStream.read(cache_show_time_info, 1, false));
        this.json_ext = inputStream.readString(2, false);
        this.ext = ((Map) inputStream.read((Object) cache_ext, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.room_style, 0);
        if (this.show_time_info != null) {
            outputStream.write(this.show_time_info, 1);
        }
        if (this.json_ext != null) {
            outputStream.write(this.json_ext, 2);
        }
        if (this.ext != null) {
            outputStream.write(this.ext, 3);
        }
    }
}
