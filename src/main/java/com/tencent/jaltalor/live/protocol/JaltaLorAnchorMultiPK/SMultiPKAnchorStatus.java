package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Holds an anchor's info and its link info. Either may be null, and a null one is not written.
 */
public final class SMultiPKAnchorStatus extends g_2 {

    private static final long serialVersionUID = 0L;

    @i0
    public SMultiPKStatusAnchorInfo anchor_info = null;

    @i0
    public SMultiPKStatusLinkInfo link_info = null;

    /**
     * These objects are static and shared by all instances, and are passed to the reader for
     * fields 0 and 1. Changing them would affect every later read.
     */
    static SMultiPKStatusAnchorInfo cache_anchor_info = new SMultiPKStatusAnchorInfo();

    static SMultiPKStatusLinkInfo cache_link_info = new SMultiPKStatusLinkInfo();

    public SMultiPKAnchorStatus() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.anchor_info = (SMultiPKStatusAnchorInfo) input.b(cache_anchor_info, 0, false);
        this.link_info = (SMultiPKStatusLinkInfo) input.b(cache_link_info, 1, false);
    }

    @Override
    public void writeTo(f_2 output) {
        // Each part is checked for null on its own, so writing only anchor_info is valid.
        SMultiPKStatusAnchorInfo anchor_info = this.anchor_info;
        if (anchor_info != null) {
            output.a(anchor_info, 0);
        }
        SMultiPKStatusLinkInfo link_info = this.link_info;
        if (link_info != null) {
            output.a(link_info, 1);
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
