/*
 * Request body holding one optional string at tag 0; it starts as empty text and is left out of
 * the encoding when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCancelInviteReq extends JceStruct {

    /**
     * Public command name string kept next to this request type.
     */
    public static final String WNS_COMMAND = "SCancelInvite";
    private static final long serialVersionUID = 0L;
    @Nullable
    public String empty;

    public SCancelInviteReq() {
        this.empty = "";
    }

    public SCancelInviteReq(String empty2) {
        this.empty = "";
        this.empty = empty2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // An absent tag 0 stores null here, not the empty default.
        this.empty = _os.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String str = this.empty;
        if (str != null) {
            _os.write(str, 0);
        }
    }
}
