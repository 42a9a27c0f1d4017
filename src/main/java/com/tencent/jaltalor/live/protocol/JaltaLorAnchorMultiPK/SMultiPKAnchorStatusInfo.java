/*
 * Encodes an int status, a long timestamp and an optional description string under JCE tags 0, 1
 * and 2. SMultiPKControlInfo and SMultiPKStatusLinkInfo nest it.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKAnchorStatusInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int cur_status = 0;

    public long status_ts = 0L;

    @Nullable
    public String status_desc = "";

    public SMultiPKAnchorStatusInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Numeric fields fall back to their current values when a tag is missing. status_desc is
        // replaced outright by readString, so its "" starting value does not act as a fallback.
        this.cur_status = input.read(this.cur_status, 0, false);
        this.status_ts = input.read(this.status_ts, 1, false);
        this.status_desc = input.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.cur_status, 0);
        output.write(this.status_ts, 1);
        String status_desc = this.status_desc;
        // Only the description can be skipped; both numbers are always written.
        if (status_desc != null) {
            output.write(status_desc, 2);
        }
    }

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
