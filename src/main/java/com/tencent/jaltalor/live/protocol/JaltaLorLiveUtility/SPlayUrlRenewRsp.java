/*
 * Response struct with a play_urls string at tag 0, an int allot_duration at tag 1 and a long
 * expire_ts at tag 2. readFrom and writeTo use the same tag order, and only the string is left out
 * of the output when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPlayUrlRenewRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String play_urls = "";
    public int allot_duration = 0;
    public long expire_ts = 0;

    public SPlayUrlRenewRsp() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.play_urls = io.readString(0, false);
        this.allot_duration = io.read(this.allot_duration, 1, false);
        // Passing the long field selects the long overload of read, so expire_ts keeps a full
        // 64-bit value, and an absent tag leaves the current value.
        this.expire_ts = io.read(this.expire_ts, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.play_urls) {
            os.write(this.play_urls, 0);
        }
        os.write(this.allot_duration, 1);
        os.write(this.expire_ts, 2);
    }

    public SPlayUrlRenewRsp(String play_urls) {
        this.play_urls = play_urls;
    }

    public SPlayUrlRenewRsp(String play_urls, int allot_duration) {
        this.play_urls = play_urls;
        this.allot_duration = allot_duration;
    }

    public SPlayUrlRenewRsp(String play_urls, int allot_duration, long expire_ts) {
        this.play_urls = play_urls;
        this.allot_duration = allot_duration;
        this.expire_ts = expire_ts;
    }
}
