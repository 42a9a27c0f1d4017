/*
 * Carries the response to a reply to a multi-PK invite as two optional anchor status structs under
 * JCE tags 0 and 1. writeTo leaves out a null struct entirely. readFrom uses the static cache
 * instances as type prototypes and sets a field to null when its tag is missing from the input.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 回复邀请响应
 */
public final class SReplyMultiPKInviteRsp extends JceStruct {
    @Nullable
    public SMultiPKAnchorStatusInfo major_status = null;          // 主播信息

    @Nullable
    public SMultiPKAnchorStatusInfo minor_status = null;         // 被邀请人信息

    /**
     * These static prototypes are shared by every instance. readFrom passes them so the stream
     * knows which struct type to build for each tag.
     */
    static SMultiPKAnchorStatusInfo cache_major_status = new SMultiPKAnchorStatusInfo();
    static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

    public SReplyMultiPKInviteRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != major_status) {
            _os.write(major_status, 0);
        }
        if (null != minor_status) {
            _os.write(minor_status, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        major_status = (SMultiPKAnchorStatusInfo) _is.read(cache_major_status, 0, false);
        minor_status = (SMultiPKAnchorStatusInfo) _is.read(cache_minor_status, 1, false);
    }
    private static final long serialVersionUID = 0L;
    public SReplyMultiPKInviteRsp(SMultiPKAnchorStatusInfo major_status) {
        this.major_status = major_status;
    }

    public SReplyMultiPKInviteRsp(SMultiPKAnchorStatusInfo major_status, SMultiPKAnchorStatusInfo minor_status) {
        this.major_status = major_status;

        this.minor_status = minor_status;
    }

}
