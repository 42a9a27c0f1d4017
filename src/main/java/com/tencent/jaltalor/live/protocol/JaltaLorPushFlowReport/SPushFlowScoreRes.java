/*
 * Holds the score reply as one int, current_score, which writeTo emits and readFrom decodes at JCE
 * tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取流畅度积分回包
 *
 */
public final class SPushFlowScoreRes extends JceStruct {
    public int current_score = 0;

    public SPushFlowScoreRes() {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional. When it is missing, the existing value is returned, so a freshly
        // built instance reads as 0.
        current_score = jceInputStream.read(current_score, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(current_score, 0);
    }

    public SPushFlowScoreRes(int current_score) {
        this.current_score = current_score;
    }
}
