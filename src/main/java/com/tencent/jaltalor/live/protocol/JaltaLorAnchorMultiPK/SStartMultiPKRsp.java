/*
 * Response to starting a multi-PK session, holding the initiator's and invitee's status structs
 * and a link id string under JCE tags 0, 1 and 2. Each field is optional on both sides: writeTo
 * skips nulls, and readFrom sets a field to null when its tag is absent. For the two structs,
 * readFrom uses the static cache instances as prototypes.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 发起连麦响应
 */
public final class SStartMultiPKRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public SMultiPKAnchorStatusInfo major_status = null;        //发起者信息

    @Nullable
    public SMultiPKAnchorStatusInfo minor_status = null;        //被邀请者信息

    /**
     * readFrom always replaces the initial value, and a missing tag 2 makes it null.
     */
    @Nullable
    public java.lang.String link_id = "";                       //对话uuid

    static SMultiPKAnchorStatusInfo cache_major_status = new SMultiPKAnchorStatusInfo();
    static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

    public SStartMultiPKRsp() {
    }

    /**
     * The constructors fill fields from the front. link_id keeps its initial value unless the
     * three-argument form is used.
     */
    public SStartMultiPKRsp(SMultiPKAnchorStatusInfo major_status) {
        this.major_status = major_status;
    }

    public SStartMultiPKRsp(SMultiPKAnchorStatusInfo major_status, SMultiPKAnchorStatusInfo minor_status) {
        this.major_status = major_status;
        this.minor_status = minor_status;
    }

    public SStartMultiPKRsp(SMultiPKAnchorStatusInfo major_status, SMultiPKAnchorStatusInfo minor_status, String link_id) {
        this.major_status = major_status;
        this.minor_status = minor_status;
        this.link_id = link_id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != major_status) {
            _os.write(major_status, 0);
        }
        if (null != minor_status) {
            _os.write(minor_status, 1);
        }
        if (null != link_id) {
            _os.write(link_id, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        major_status = (SMultiPKAnchorStatusInfo) _is.read(cache_major_status, 0, false);
        minor_status = (SMultiPKAnchorStatusInfo) _is.read(cache_minor_status, 1, false);
        link_id = _is.readString(2, false);
    }

}
