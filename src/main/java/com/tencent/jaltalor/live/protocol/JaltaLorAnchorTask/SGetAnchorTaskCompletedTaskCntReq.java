/*
 * Request body for fetching a completed-task count, serialized through JCE with one optional
 * string under tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorTask;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAnchorTaskCompletedTaskCntReq extends JceStruct {

    /**
     * Command name string kept with the request type; the matching response class declares none.
     */
    public static final String WNS_COMMAND = "SGetAnchorTaskCompletedTaskCnt";
    private static final long serialVersionUID = 0;

    @Nullable
    public String empty = "";

    public SGetAnchorTaskCompletedTaskCntReq() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.empty = _ios.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // A null string is left out of the output rather than written, so tag 0 is simply absent.
        if (this.empty != null) {
            _oos.write(this.empty, 0);
        }
    }

    public SGetAnchorTaskCompletedTaskCntReq(String empty) {
        this.empty = empty;
    }
}
