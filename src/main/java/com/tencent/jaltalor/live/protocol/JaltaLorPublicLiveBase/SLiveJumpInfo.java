/*
 * Encodes and decodes a four-field JCE struct: an int under tag 0, a nested SShowTimeInfo under
 * tag 1, a string under tag 2 and a String-to-String map under tag 3. readFrom passes static
 * template objects, built once in the static block, to the JCE reader so it knows what type to
 * decode for tags 1 and 3. writeTo always writes the int and omits any of the three reference
 * fields that is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SLiveJumpInfo extends JceStruct {

    private static final long serialVersionUID = 0;
    static SShowTimeInfo cache_show_time_info;
    static Map<String, String> cache_ext;
    static int cache_room_style;
    @Nullable
    public Map<String, String> ext;
    @Nullable
    public String json_ext;
    public int room_style;
    @Nullable
    public SShowTimeInfo show_time_info;

    static {
        cache_room_style = 0;
        cache_show_time_info = new SShowTimeInfo();
        // The map template holds one empty-string key and value, and the JCE map reader takes its
        // key and value types from that sample entry; the entry's types must match the Map<String,
        // String> field.
        HashMap hashMap = new HashMap();
        cache_ext = hashMap;
        hashMap.put("", "");
    }

    /**
     * Defaults leave show_time_info and ext null, so a default instance writes only tag 0 (value
     * 0) and tag 2 (an empty string).
     */
    public SLiveJumpInfo() {
        this.room_style = 0;
        this.show_time_info = null;
        this.json_ext = "";
        this.ext = null;
    }

    public SLiveJumpInfo(int room_style) {
        this.room_style = 0;
        this.show_time_info = null;
        this.json_ext = "";
        this.ext = null;
        this.room_style = room_style;
    }

    public SLiveJumpInfo(int room_style, SShowTimeInfo show_time_info) {
        this.room_style = 0;
        this.show_time_info = null;
        this.json_ext = "";
        this.ext = null;
        this.room_style = room_style;
        this.show_time_info = show_time_info;
    }

    public SLiveJumpInfo(int room_style, SShowTimeInfo show_time_info, String json_ext) {
        this.room_style = 0;
        this.show_time_info = null;
        this.json_ext = "";
        this.ext = null;
        this.room_style = room_style;
        this.show_time_info = show_time_info;
        this.json_ext = json_ext;
    }

    public SLiveJumpInfo(int room_style, SShowTimeInfo show_time_info, String json_ext, Map<String, String> ext) {
        this.room_style = 0;
        this.show_time_info = null;
        this.json_ext = "";
        this.ext = null;
        this.room_style = room_style;
        this.show_time_info = show_time_info;
        this.json_ext = json_ext;
        this.ext = ext;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.room_style = jceInputStream.read(this.room_style, 0, false);
        // The shared static cache_show_time_info is only the type template for tag 1; the cast is
        // needed because the struct read returns the base JceStruct type.
        this.show_time_info = (SShowTimeInfo) jceInputStream.read(cache_show_time_info, 1, false);
        this.json_ext = jceInputStream.readString(2, false);
        // The result is cast from the generic read, so its entries are typed only by what the
        // cache_ext template told the reader.
        this.ext = (Map) jceInputStream.read((Object) cache_ext, 3, false);
    }

    /**
     * Writes tags 0 to 3 in ascending order; the nested struct at tag 1 is written through its own
     * writeTo under that tag.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.room_style, 0);
        SShowTimeInfo show_time_info = this.show_time_info;
        if (show_time_info != null) {
            jceOutputStream.write(show_time_info, 1);
        }
        String json_ext = this.json_ext;
        if (json_ext != null) {
            jceOutputStream.write(json_ext, 2);
        }
        Map<String, String> ext = this.ext;
        if (ext != null) {
            jceOutputStream.write(ext, 3);
        }
    }
}
