/*
 * Response struct with two optional strings, sid and push_url, followed by an int allot_duration
 * and a long expire_ts at tags 2 and 3. The strings are left out on write when null, while the
 * numbers are always written. readFrom reads the tags in the same 0 to 3 order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushUrlApplyForSpeedTestRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String sid = "";
    @Nullable
    public String push_url = "";
    public int allot_duration = 0;
    public long expire_ts = 0;

    public SPushUrlApplyForSpeedTestRsp() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.sid = io.readString(0, false);
        this.push_url = io.readString(1, false);
        this.allot_duration = io.read(this.allot_duration, 2, false);
        // Passing the long field selects the long read overload, keeping expire_ts at 64 bits.
        this.expire_ts = io.read(this.expire_ts, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.sid) {
            os.write(this.sid, 0);
        }
        if (null != this.push_url) {
            os.write(this.push_url, 1);
        }
        os.write(this.allot_duration, 2);
        os.write(this.expire_ts, 3);
    }

    public SPushUrlApplyForSpeedTestRsp(String sid) {
        this.sid = sid;
    }

    public SPushUrlApplyForSpeedTestRsp(String sid, String push_url) {
        this.sid = sid;
        this.push_url = push_url;
    }

    public SPushUrlApplyForSpeedTestRsp(String sid, String push_url, int allot_duration) {
        this.sid = sid;
        this.push_url = push_url;
        this.allot_duration = allot_duration;
    }

    /**
     * Full constructor; the shorter ones fill fields from tag 0 onward and leave the rest at their
     * defaults.
     */
    public SPushUrlApplyForSpeedTestRsp(String sid, String push_url, int allot_duration, long expire_ts) {
        this.sid = sid;
        this.push_url = push_url;
        this.allot_duration = allot_duration;
        this.expire_ts = expire_ts;
    }
}
