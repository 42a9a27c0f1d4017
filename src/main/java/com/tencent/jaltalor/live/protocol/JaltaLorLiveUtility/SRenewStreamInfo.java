/*
 * Stream entry of a desc string and two ints, bitrate and is_h265, at tags 0 to 2. It is the
 * element type of renew_stream_infos in SPlayUrlRenewReq, which keeps one default instance as its
 * decoding template. Its tags match the first three of SNewStreamInfo.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRenewStreamInfo extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String desc = "";
    public int bitrate = 0;
    public int is_h265 = 0;

    public SRenewStreamInfo() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.desc = io.readString(0, false);
        this.bitrate = io.read(this.bitrate, 1, false);
        this.is_h265 = io.read(this.is_h265, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.desc) {
            os.write(this.desc, 0);
        }
        // Unlike desc, the ints have no null state, so they are written even when 0.
        os.write(this.bitrate, 1);
        os.write(this.is_h265, 2);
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
