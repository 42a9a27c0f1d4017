package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * One status entry with fields numbered 0 to 2. Each number must match between readFrom and
 * writeTo.
 */
public final class SMultiPKAnchorStatusInfo extends g_2 {

    private static final long serialVersionUID = 0L;

    public int cur_status = 0;

    public long status_ts = 0L;

    @i0
    public String status_desc = "";

    public SMultiPKAnchorStatusInfo() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.cur_status = input.a(this.cur_status, 0, false);
        this.status_ts = input.a(this.status_ts, 1, false);
        // No current value is passed for status_desc, so it is always replaced by what the reader
        // returns.
        this.status_desc = input.b(2, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.cur_status, 0);
        output.a(this.status_ts, 1);
        // A null status_desc is omitted. cur_status and status_ts are always written.
        String status_desc = this.status_desc;
        if (status_desc != null) {
            output.a(status_desc, 2);
        }
    }

    /**
     * Shorter constructors leave the rest at their defaults. For example, new
     * SMultiPKAnchorStatusInfo(3) gives status_ts 0 and status_desc "".
     */
    public SMultiPKAnchorStatusInfo(int cur_status) {
        this.cur_status = cur_status;
    }

    public SMultiPKAnchorStatusInfo(int cur_status, long status_ts) {
        this.cur_status = cur_status;
        this.status_ts = status_ts;
    }

    public SMultiPKAnchorStatusInfo(int cur_status, long status_ts, String status_desc) {
        this.cur_status = cur_status;
        this.status_ts = status_ts;
        this.status_desc = status_desc;
    }
}
