package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * @notes: 上报游戏最近使用信息回复
 */
public final class SReportRecentPlayRsp extends g_2 {

    private static final long serialVersionUID = 0L;

    /**
     * writeTo always writes this field, even when 0, so the reply is never without fields.
     */
    public int empty = 0;

    public SReportRecentPlayRsp() {
    }

    public SReportRecentPlayRsp(int empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(e_2 _os) {
        empty = _os.a(empty, 0, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(empty, 0);
    }
}
