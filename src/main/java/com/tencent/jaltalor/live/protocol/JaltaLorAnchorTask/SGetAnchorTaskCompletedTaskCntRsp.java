package com.tencent.jaltalor.live.protocol.JaltaLorAnchorTask;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetAnchorTaskCompletedTaskCntRsp extends g_2 {

    private static final long serialVersionUID = 0;
    public int completed_cnt = 0;

    public SGetAnchorTaskCompletedTaskCntRsp() {
    }

    @Override
    public void readFrom(e_2 _ios) {
        this.completed_cnt = _ios.a(this.completed_cnt, 0, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        // Always written, since an int cannot be null. Keep index 0 in step with readFrom so the
        // count round-trips.
        _oos.a(this.completed_cnt, 0);
    }

    public SGetAnchorTaskCompletedTaskCntRsp(int completed_cnt) {
        this.completed_cnt = completed_cnt;
    }
}
