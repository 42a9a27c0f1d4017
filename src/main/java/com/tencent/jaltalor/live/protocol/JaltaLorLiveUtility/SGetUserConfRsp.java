/*
 * Carries user configuration: three int settings, a string-to-string map and two more ints, under
 * tags 0 to 5. readFrom decodes each tag, using the current field values as fallbacks and a static
 * one-entry map as the type sample for tag 3. writeTo emits the tags in ascending order and leaves
 * out tag 3 when the map is null. Each constructor resets every field to its default and then
 * assigns the arguments it takes, in declaration order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetUserConfRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Tags 0 to 2 are ints defaulting to 0, which also serves as the fallback when a tag is
     * missing.
     */
    public int dump_flv_enabled;
    public int dump_yuv_enabled;
    public int log_level;
    @Nullable
    public Map<String, String> extra_info;
    /**
     * Tags 4 and 5, read and written after the map even though they are declared below it.
     */
    public int txCloudAdjustStrategy;
    public int txCloudAdjustStrategy_camera;
    /**
     * Type sample for the tag 3 map; the static block puts in one String-to-String entry so the
     * reader knows both types.
     */
    static Map<String, String> cache_extra_info;

    /**
     * Every int starts at 0 and the map at null, so a default object writes tags 0, 1, 2, 4 and 5
     * only.
     */
    public SGetUserConfRsp() {
        this.dump_flv_enabled = 0;
        this.dump_yuv_enabled = 0;
        this.log_level = 0;
        this.extra_info = null;
        this.txCloudAdjustStrategy = 0;
        this.txCloudAdjustStrategy_camera = 0;
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        this.dump_flv_enabled = tafinputreader.read(this.dump_flv_enabled, 0, false);
        this.dump_yuv_enabled = tafinputreader.read(this.dump_yuv_enabled, 1, false);
        this.log_level = tafinputreader.read(this.log_level, 2, false);
        // The decoded map replaces extra_info; the static sample only describes its key and value
        // types.
        this.extra_info = (Map)tafinputreader.read((Object) cache_extra_info, 3, false);
        this.txCloudAdjustStrategy = tafinputreader.read(this.txCloudAdjustStrategy, 4, false);
        this.txCloudAdjustStrategy_camera = tafinputreader.read(this.txCloudAdjustStrategy_camera, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        tafoutputwriter.write(this.dump_flv_enabled, 0);
        tafoutputwriter.write(this.dump_yuv_enabled, 1);
        tafoutputwriter.write(this.log_level, 2);
        // A null map is left out, so tag 3 is absent on the wire.
        Map<String, String> extraInfo = this.extra_info;
        if(extraInfo != null) {
            tafoutputwriter.write(extraInfo, 3);
        }

        // Tags 4 and 5 come after the map to keep ascending tag order, matching readFrom.
        tafoutputwriter.write(this.txCloudAdjustStrategy, 4);
        tafoutputwriter.write(this.txCloudAdjustStrategy_camera, 5);
    }

    /**
     * Fields not passed keep their defaults; for example new SGetUserConfRsp(1, 0, 3) leaves
     * extra_info null and both txCloud fields 0, so writeTo sends tags 0, 1, 2, 4 and 5.
     */
    public SGetUserConfRsp(int dump_flv_enabled) {
        this.dump_flv_enabled = 0;
        this.dump_yuv_enabled = 0;
        this.log_level = 0;
        this.extra_info = null;
        this.txCloudAdjustStrategy = 0;
        this.txCloudAdjustStrategy_camera = 0;
        this.dump_flv_enabled = dump_flv_enabled;
    }

    public SGetUserConfRsp(int dump_flv_enabled, int dump_yuv_enabled) {
        this.dump_flv_enabled = 0;
        this.dump_yuv_enabled = 0;
        this.log_level = 0;
        this.extra_info = null;
        this.txCloudAdjustStrategy = 0;
        this.txCloudAdjustStrategy_camera = 0;
        this.dump_flv_enabled = dump_flv_enabled;
        this.dump_yuv_enabled = dump_yuv_enabled;
    }

    public SGetUserConfRsp(int dump_flv_enabled, int dump_yuv_enabled, int log_level) {
        this.dump_flv_enabled = 0;
        this.dump_yuv_enabled = 0;
        this.log_level = 0;
        this.extra_info = null;
        this.txCloudAdjustStrategy = 0;
        this.txCloudAdjustStrategy_camera = 0;
        this.dump_flv_enabled = dump_flv_enabled;
        this.dump_yuv_enabled = dump_yuv_enabled;
        this.log_level = log_level;
    }

    public SGetUserConfRsp(int dump_flv_enabled, int dump_yuv_enabled, int log_level, Map<String, String> extra_info) {
        this.dump_flv_enabled = 0;
        this.dump_yuv_enabled = 0;
        this.log_level = 0;
        this.extra_info = null;
        this.txCloudAdjustStrategy = 0;
        this.txCloudAdjustStrategy_camera = 0;
        this.dump_flv_enabled = dump_flv_enabled;
        this.dump_yuv_enabled = dump_yuv_enabled;
        this.log_level = log_level;
        this.extra_info = extra_info;
    }

    public SGetUserConfRsp(int dump_flv_enabled, int dump_yuv_enabled, int log_level, Map<String, String> extra_info, int txCloudAdjustStrategy) {
        this.dump_flv_enabled = 0;
        this.dump_yuv_enabled = 0;
        this.log_level = 0;
        this.extra_info = null;
        this.txCloudAdjustStrategy = 0;
        this.txCloudAdjustStrategy_camera = 0;
        this.dump_flv_enabled = dump_flv_enabled;
        this.dump_yuv_enabled = dump_yuv_enabled;
        this.log_level = log_level;
        this.extra_info = extra_info;
        this.txCloudAdjustStrategy = txCloudAdjustStrategy;
    }

    public SGetUserConfRsp(int dump_flv_enabled, int dump_yuv_enabled, int log_level, Map<String, String> extra_info, int txCloudAdjustStrategy, int txCloudAdjustStrategy_camera) {
        this.dump_flv_enabled = 0;
        this.dump_yuv_enabled = 0;
        this.log_level = 0;
        this.extra_info = null;
        this.txCloudAdjustStrategy = 0;
        this.txCloudAdjustStrategy_camera = 0;
        this.dump_flv_enabled = dump_flv_enabled;
        this.dump_yuv_enabled = dump_yuv_enabled;
        this.log_level = log_level;
        this.extra_info = extra_info;
        this.txCloudAdjustStrategy = txCloudAdjustStrategy;
        this.txCloudAdjustStrategy_camera = txCloudAdjustStrategy_camera;
    }

    static {
        // Built once at class load so the sample exists before any readFrom.
        SGetUserConfRsp.cache_extra_info = new HashMap();
        SGetUserConfRsp.cache_extra_info.put("", "");
    }
}
