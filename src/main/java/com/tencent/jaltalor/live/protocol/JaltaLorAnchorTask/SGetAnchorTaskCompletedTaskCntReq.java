package com.tencent.jaltalor.live.protocol.JaltaLorAnchorTask;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request with a single string field. WNS_COMMAND is the command name kept alongside the request
 * type.
 */
public final class SGetAnchorTaskCompletedTaskCntReq extends g_2 {

    public static final String WNS_COMMAND = "SGetAnchorTaskCompletedTaskCnt";
    private static final long serialVersionUID = 0;

    @i0
    public String empty = "";

    public SGetAnchorTaskCompletedTaskCntReq() {
    }

    @Override
    public void readFrom(e_2 _ios) {
        this.empty = _ios.b(0, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        // Null is skipped rather than written. Index 0 here must match the index readFrom uses.
        if (this.empty != null) {
            _oos.a(this.empty, 0);
        }
    }

    public SGetAnchorTaskCompletedTaskCntReq(String empty) {
        this.empty = empty;
    }
}
