/*
 * Wraps a single int placeholder field, empty, under JCE tag 0 as the reply to a recent-play
 * report. It is always written and read as optional, keeping its current value when the tag is
 * absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * @notes: 上报游戏最近使用信息回复
 */
public final class SReportRecentPlayRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int empty = 0;

    public SReportRecentPlayRsp() {
    }

    public SReportRecentPlayRsp(int empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        empty = _os.read(empty, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(empty, 0);
    }
}
