/*
 * Describes one stream entry, a desc string plus three int fields, as a JCE struct with tags 0 to
 * 3. It is the element type of the new_stream_infos list in SPlayUrlModifyReq, whose static cache
 * holds one default instance of it as the decoding template.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNewStreamInfo extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String desc = "";
    public int bitrate = 0;
    public int is_h265 = 0;
    public int narrowband_hd_suffix = 0;

    public SNewStreamInfo() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.desc = io.readString(0, false);
        // Each int read passes the field's current value, which JCE returns unchanged when the
        // optional tag is absent, so a missing bitrate stays 0 on a fresh instance.
        this.bitrate = io.read(this.bitrate, 1, false);
        this.is_h265 = io.read(this.is_h265, 2, false);
        this.narrowband_hd_suffix = io.read(this.narrowband_hd_suffix, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.desc) {
            os.write(this.desc, 0);
        }
        // The int fields are written with no check, unlike desc, so a receiver always gets tags 1
        // to 3, even when they hold 0.
        os.write(this.bitrate, 1);
        os.write(this.is_h265, 2);
        os.write(this.narrowband_hd_suffix, 3);
    }

    public SNewStreamInfo(String desc) {
        this.desc = desc;
    }

    public SNewStreamInfo(String desc, int bitrate) {
        this.desc = desc;
        this.bitrate = bitrate;
    }

    public SNewStreamInfo(String desc, int bitrate, int is_h265) {
        this.desc = desc;
        this.bitrate = bitrate;
        this.is_h265 = is_h265;
    }

    public SNewStreamInfo(String desc, int bitrate, int is_h265, int narrowband_hd_suffix) {
        this.desc = desc;
        this.bitrate = bitrate;
        this.is_h265 = is_h265;
        this.narrowband_hd_suffix = narrowband_hd_suffix;
    }
}
