/*
 * Pairs an optional SMultiPKAnchorStatusInfo at tag 0 with a long invite_anchor_id at tag 1 in one
 * JCE struct. SMultiPKAnchorStatus decodes it at its tag 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKStatusLinkInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public SMultiPKStatusLinkInfo() {
    }

    @Nullable
    public SMultiPKAnchorStatusInfo minor_status = null;

    public long invite_anchor_id = 0L;

    /**
     * Prototype that tells the reader to decode tag 0 as an SMultiPKAnchorStatusInfo. One instance
     * serves every read.
     */
    static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

    @Override
    public void readFrom(JceInputStream input) {
        this.minor_status = (SMultiPKAnchorStatusInfo) input.read(cache_minor_status, 0, false);
        // Keeps the current value when tag 1 is absent from the input.
        this.invite_anchor_id = input.read(this.invite_anchor_id, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        SMultiPKAnchorStatusInfo minor_status = this.minor_status;
        // A null minor_status omits tag 0, but invite_anchor_id is always written.
        if (minor_status != null) {
            output.write(minor_status, 0);
        }
        output.write(this.invite_anchor_id, 1);
    }

    public SMultiPKStatusLinkInfo(SMultiPKAnchorStatusInfo minor_status) {
        this.minor_status = minor_status;
    }

    public SMultiPKStatusLinkInfo(SMultiPKAnchorStatusInfo minor_status, long invite_anchor_id) {
        this.minor_status = minor_status;
        this.invite_anchor_id = invite_anchor_id;
    }
}
