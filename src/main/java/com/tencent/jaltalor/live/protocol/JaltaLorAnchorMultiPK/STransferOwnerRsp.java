/*
 * Response to an ownership transfer, carrying two optional anchor status structs at JCE tags 0 and
 * 1. writeTo drops a null struct, and readFrom yields null for an absent tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 *转让房主响应
 */
public final class STransferOwnerRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public SMultiPKAnchorStatusInfo major_status = null;           //发起者信息

    @Nullable
    public SMultiPKAnchorStatusInfo minor_status = null;           //被邀请者

    /**
     * Shared by all instances. readFrom passes them only as type prototypes for tags 0 and 1, not
     * as storage for decoded values.
     */
    static SMultiPKAnchorStatusInfo cache_major_status = new SMultiPKAnchorStatusInfo();
    static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

    public STransferOwnerRsp() {
    }

    /**
     * The one-argument constructor leaves minor_status null, so writeTo emits only tag 0 for such
     * a response.
     */
    public STransferOwnerRsp(SMultiPKAnchorStatusInfo major_status) {
        this.major_status = major_status;
    }

    public STransferOwnerRsp(SMultiPKAnchorStatusInfo major_status, SMultiPKAnchorStatusInfo minor_status) {
        this.major_status = major_status;
        this.minor_status = minor_status;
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

}
