/*
 * Request with a nullable pid string at JCE tag 0 and an anchor_id long at tag 1, encoded and
 * decoded in that tag order.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorNobleGuardian;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNobleGuardianGetNumReq extends JceStruct{

    private static final long serialVersionUID = 0;

    public static final String WNS_COMMAND = "SNobleGuardianGetNum";

    /**
     * Marked nullable; writeTo skips tag 0 when pid is null, while anchor_id at tag 1 is always
     * written.
     */
    public @Nullable String pid = "";
    public long  anchor_id = 0;

    public SNobleGuardianGetNumReq() {
    }

    @Override
    public void readFrom(JceInputStream __jceis) {
        pid = __jceis.readString(0, false);
        anchor_id = __jceis.read(anchor_id, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream __jcoos) {
        if (null != pid) {
            __jcoos.write(pid, 0);
        }
        __jcoos.write(anchor_id, 1);
    }

    /**
     * Leaves anchor_id at 0, so the encoded request still carries tag 1 with the value 0.
     */
    public SNobleGuardianGetNumReq(String pid) {
        this.pid = pid;
    }
    public SNobleGuardianGetNumReq(String pid, long  anchor_id) {
        this.pid = pid;
        this.anchor_id = anchor_id;
    }
}
