package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Same fields 0 to 2 as SNewStreamInfo, without narrowband_hd_suffix; keep the numbers in step
 * between readFrom and writeTo.
 */
public final class SRenewStreamInfo extends g_2 {

    private static final long serialVersionUID = 0L;
    @i0
    public String desc = "";
    public int bitrate = 0;
    public int is_h265 = 0;

    public SRenewStreamInfo() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.desc = io.b(0, false);
        this.bitrate = io.a(this.bitrate, 1, false);
        this.is_h265 = io.a(this.is_h265, 2, false);
    }

    /**
     * bitrate and is_h265 are always written; desc only when not null.
     */
    @Override
    public void writeTo(f_2 os) {
        if (null != this.desc) {
            os.a(this.desc, 0);
        }
        os.a(this.bitrate, 1);
        os.a(this.is_h265, 2);
    }

    public SRenewStreamInfo(String desc) {
        this.desc = desc;
    }

    public SRenewStreamInfo(String desc, int bitrate) {
        this.desc = desc;
        this.bitrate = bitrate;
    }

    public SRenewStreamInfo(String desc, int bitrate, int is_h265) {
        this.desc = desc;
        this.bitrate = bitrate;
        this.is_h265 = is_h265;
    }
}
