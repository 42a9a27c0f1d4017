package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Link info holding a minor status and the inviting anchor id, numbered 0 and 1.
 */
public final class SMultiPKStatusLinkInfo extends g_2 {

    private static final long serialVersionUID = 0L;

    public SMultiPKStatusLinkInfo() {
    }

    @i0
    public SMultiPKAnchorStatusInfo minor_status = null;

    public long invite_anchor_id = 0L;

    /**
     * Static and shared by all instances, and passed to the reader for field 0. It must not be
     * changed.
     */
    static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

    @Override
    public void readFrom(e_2 input) {
        this.minor_status = (SMultiPKAnchorStatusInfo) input.b(cache_minor_status, 0, false);
        this.invite_anchor_id = input.a(this.invite_anchor_id, 1, false);
    }

    @Override
    public void writeTo(f_2 output) {
        // A null minor_status is skipped, but invite_anchor_id is always written.
        SMultiPKAnchorStatusInfo minor_status = this.minor_status;
        if (minor_status != null) {
            output.a(minor_status, 0);
        }
        output.a(this.invite_anchor_id, 1);
    }

    public SMultiPKStatusLinkInfo(SMultiPKAnchorStatusInfo minor_status) {
        this.minor_status = minor_status;
    }

    public SMultiPKStatusLinkInfo(SMultiPKAnchorStatusInfo minor_status, long invite_anchor_id) {
        this.minor_status = minor_status;
        this.invite_anchor_id = invite_anchor_id;
    }
}
