/*
 * Groups the state of a multi-PK link in one JCE struct: a nested SMultiPKAnchorStatusInfo, a
 * status code, a link id, an owner id, start and end timestamps, a polling gap, a countdown and a
 * description, under tags 0 to 8. readFrom and writeTo walk the tags in the same ascending order.
 * The overloaded constructors fill fields left to right and leave the rest at their defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKControlInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    @Nullable
    public SMultiPKAnchorStatusInfo major_status = null;

    public int status = 0;

    @Nullable
    public String link_id = "";

    public long owner_id = 0L;

    public long link_start_ts = 0L;

    public long link_end_ts = 0L;

    /**
     * Starts at 1000 rather than 0. Because readFrom passes the current value as its default, a
     * fresh instance decoded from input without tag 6 still reports 1000.
     */
    public int polling_gap = 1000;

    public int count_down = 0;

    @Nullable
    public String status_desc = "";

    /**
     * Prototype passed to the reader so that tag 0 decodes as an SMultiPKAnchorStatusInfo. All
     * instances share it.
     */
    static SMultiPKAnchorStatusInfo cache_major_status = new SMultiPKAnchorStatusInfo();

    public SMultiPKControlInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Reads follow tag order 0 to 8. Numeric fields fall back to their current values, so when
        // an instance is reused for a second readFrom it keeps its old numbers wherever the new
        // input omits a tag.
        this.major_status = (SMultiPKAnchorStatusInfo) input.read(cache_major_status, 0, false);
        this.status = input.read(this.status, 1, false);
        this.link_id = input.readString(2, false);
        this.owner_id = input.read(this.owner_id, 3, false);
        this.link_start_ts = input.read(this.link_start_ts, 4, false);
        this.link_end_ts = input.read(this.link_end_ts, 5, false);
        this.polling_gap = input.read(this.polling_gap, 6, false);
        this.count_down = input.read(this.count_down, 7, false);
        this.status_desc = input.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Null references (major_status, link_id, status_desc) are skipped and their tags left
        // absent. The six numeric fields are always written, zeros included.
        SMultiPKAnchorStatusInfo major_status = this.major_status;
        if (major_status != null) {
            output.write(major_status, 0);
        }
        output.write(this.status, 1);
        String link_id = this.link_id;
        if (link_id != null) {
            output.write(link_id, 2);
        }
        output.write(this.owner_id, 3);
        output.write(this.link_start_ts, 4);
        output.write(this.link_end_ts, 5);
        // Written even when it equals the 1000 default, so a reader does not need its own default
        // for tag 6.
        output.write(this.polling_gap, 6);
        output.write(this.count_down, 7);
        String status_desc = this.status_desc;
        if (status_desc != null) {
            output.write(status_desc, 8);
        }
    }

    /**
     * Each overload sets one more field in tag order. For example, new SMultiPKControlInfo(s, 2,
     * id) leaves owner_id at 0, polling_gap at 1000 and status_desc as "".
     */
    public SMultiPKControlInfo(SMultiPKAnchorStatusInfo major_status) {
        this.major_status = major_status;
    }

    public SMultiPKControlInfo(SMultiPKAnchorStatusInfo major_status, int status) {
        this.major_status = major_status;
        this.status = status;
    }

    public SMultiPKControlInfo(SMultiPKAnchorStatusInfo major_status, int status, String link_id) {
        this.major_status = major_status;
        this.status = status;
        this.link_id = link_id;
    }

    public SMultiPKControlInfo(SMultiPKAnchorStatusInfo major_status, int status, String link_id, long owner_id) {
        this.major_status = major_status;
        this.status = status;
        this.link_id = link_id;
        this.owner_id = owner_id;
    }

    public SMultiPKControlInfo(SMultiPKAnchorStatusInfo major_status, int status, String link_id, long owner_id, long link_start_ts) {
        this.major_status = major_status;
        this.status = status;
        this.link_id = link_id;
        this.owner_id = owner_id;
        this.link_start_ts = link_start_ts;
    }

    public SMultiPKControlInfo(SMultiPKAnchorStatusInfo major_status, int status, String link_id, long owner_id, long link_start_ts, long link_end_ts) {
        this.major_status = major_status;
        this.status = status;
        this.link_id = link_id;
        this.owner_id = owner_id;
        this.link_start_ts = link_start_ts;
        this.link_end_ts = link_end_ts;
    }

    public SMultiPKControlInfo(SMultiPKAnchorStatusInfo major_status, int status, String link_id, long owner_id, long link_start_ts, long link_end_ts, int polling_gap) {
        this.major_status = major_status;
        this.status = status;
        this.link_id = link_id;
        this.owner_id = owner_id;
        this.link_start_ts = link_start_ts;
        this.link_end_ts = link_end_ts;
        this.polling_gap = polling_gap;
    }

    public SMultiPKControlInfo(SMultiPKAnchorStatusInfo major_status, int status, String link_id, long owner_id, long link_start_ts, long link_end_ts, int polling_gap, int count_down) {
        this.major_status = major_status;
        this.status = status;
        this.link_id = link_id;
        this.owner_id = owner_id;
        this.link_start_ts = link_start_ts;
        this.link_end_ts = link_end_ts;
        this.polling_gap = polling_gap;
        this.count_down = count_down;
    }

    /**
     * The full constructor sets every field. Passing null for a string or for major_status drops
     * that tag when the struct is written.
     */
    public SMultiPKControlInfo(SMultiPKAnchorStatusInfo major_status, int status, String link_id, long owner_id, long link_start_ts, long link_end_ts, int polling_gap, int count_down, String status_desc) {
        this.major_status = major_status;
        this.status = status;
        this.link_id = link_id;
        this.owner_id = owner_id;
        this.link_start_ts = link_start_ts;
        this.link_end_ts = link_end_ts;
        this.polling_gap = polling_gap;
        this.count_down = count_down;
        this.status_desc = status_desc;
    }
}
