/*
 * Request that transfers room ownership. It names the link by a string id at JCE tag 0 and the new
 * owner's anchor id as a long at tag 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 *转让房主请求
 */
public final class STransferOwnerReq extends JceStruct {
    @Nullable
    public java.lang.String link_id = "";                         //对话uuid

    public long anchor_id = 0;                                  //要转让给谁

    public STransferOwnerReq() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != link_id) {
            _os.write(link_id, 0);
        }
        // anchor_id is a primitive, so it is written even when 0. link_id, by contrast, is dropped
        // when null.
        _os.write(anchor_id, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.link_id = _is.readString(0, false);
        // If tag 1 is missing, anchor_id keeps its current value, which is 0 unless a constructor
        // set it.
        this.anchor_id = _is.read(anchor_id, 1, false);
    }
    private static final long serialVersionUID = 0L;
    public STransferOwnerReq(String link_id) {
        this.link_id = link_id;
    }

    public STransferOwnerReq(String link_id, long anchor_id) {
        this.link_id = link_id;

        this.anchor_id = anchor_id;
    }

    public static final String WNS_COMMAND = "STransferOwner";
}
