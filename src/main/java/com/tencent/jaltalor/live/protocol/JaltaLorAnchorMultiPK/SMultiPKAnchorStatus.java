/*
 * Pairs an SMultiPKStatusAnchorInfo at tag 0 with an SMultiPKStatusLinkInfo at tag 1 in one JCE
 * struct. Both are optional on the wire and null by default.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKAnchorStatus extends JceStruct {

    private static final long serialVersionUID = 0L;

    @Nullable
    public SMultiPKStatusAnchorInfo anchor_info = null;

    @Nullable
    public SMultiPKStatusLinkInfo link_info = null;

    /**
     * Static prototypes shared by every instance. readFrom passes them so the reader knows which
     * struct type to decode for each tag.
     */
    static SMultiPKStatusAnchorInfo cache_anchor_info = new SMultiPKStatusAnchorInfo();

    static SMultiPKStatusLinkInfo cache_link_info = new SMultiPKStatusLinkInfo();

    public SMultiPKAnchorStatus() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.anchor_info = (SMultiPKStatusAnchorInfo) input.read(cache_anchor_info, 0, false);
        this.link_info = (SMultiPKStatusLinkInfo) input.read(cache_link_info, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Each nested struct is written only when it is non-null. A status built with the
        // one-argument constructor therefore encodes tag 0 alone.
        SMultiPKStatusAnchorInfo anchor_info = this.anchor_info;
        if (anchor_info != null) {
            output.write(anchor_info, 0);
        }
        SMultiPKStatusLinkInfo link_info = this.link_info;
        if (link_info != null) {
            output.write(link_info, 1);
        }
    }

    public SMultiPKAnchorStatus(SMultiPKStatusAnchorInfo anchor_info) {
        this.anchor_info = anchor_info;
    }

    public SMultiPKAnchorStatus(SMultiPKStatusAnchorInfo anchor_info, SMultiPKStatusLinkInfo link_info) {
        this.anchor_info = anchor_info;
        this.link_info = link_info;
    }
}
