/*
 * Response carrying the completed-task count as one int under JCE tag 0, read and written with the
 * same tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorTask;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAnchorTaskCompletedTaskCntRsp extends JceStruct {

    private static final long serialVersionUID = 0;
    public int completed_cnt = 0;

    public SGetAnchorTaskCompletedTaskCntRsp() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        // The current value is passed as the fallback, so if tag 0 is missing completed_cnt keeps
        // 0 or whatever was set before.
        this.completed_cnt = _ios.read(this.completed_cnt, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        _oos.write(this.completed_cnt, 0);
    }

    public SGetAnchorTaskCompletedTaskCntRsp(int completed_cnt) {
        this.completed_cnt = completed_cnt;
    }
}
