package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Stream entry for a play URL change; keep field numbers 0 to 3 in step between readFrom and
 * writeTo.
 */
public final class SNewStreamInfo extends g_2 {

    private static final long serialVersionUID = 0L;
    @i0
    public String desc = "";
    public int bitrate = 0;
    public int is_h265 = 0;
    public int narrowband_hd_suffix = 0;

    public SNewStreamInfo() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.desc = io.b(0, false);
        this.bitrate = io.a(this.bitrate, 1, false);
        this.is_h265 = io.a(this.is_h265, 2, false);
        this.narrowband_hd_suffix = io.a(this.narrowband_hd_suffix, 3, false);
    }

    /**
     * The int fields are always written, so a zero bitrate or is_h265 still goes out; only a null
     * desc is skipped.
     */
    @Override
    public void writeTo(f_2 os) {
        if (null != this.desc) {
            os.a(this.desc, 0);
        }
        os.a(this.bitrate, 1);
        os.a(this.is_h265, 2);
        os.a(this.narrowband_hd_suffix, 3);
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
