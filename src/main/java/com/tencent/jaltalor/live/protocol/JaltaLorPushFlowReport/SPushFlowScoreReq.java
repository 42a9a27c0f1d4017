/*
 * Holds the score request as one string, pid, at JCE tag 0. writeTo emits it only when it is
 * non-null, and readFrom reads it back as optional.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取流畅度积分请求
 *
 */
public final class SPushFlowScoreReq extends JceStruct {
    public String pid = "";

    public SPushFlowScoreReq() {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        pid = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null pid leaves tag 0 out of the output entirely.
        if (pid != null) {
            jceOutputStream.write(pid, 0);
        }
    }

    public SPushFlowScoreReq(String pid) {
        this.pid = pid;
    }
}
