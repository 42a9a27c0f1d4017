/*
 * Encodes the reply to a heartbeat-report update as one int, gap, at tag 0, the same layout as
 * SWSOPHeartbeatAck.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * /// 更新心跳上报信息应答
 * struct SWSOPUpdateBeatReportAck {
 * 	   /// 建议心跳间隔
 *        0 optional    int32 gap    = 0;    
 *  };
 */
public final class SWSOPUpdateBeatReportAck extends JceStruct {
    public int gap = 0;

    public SWSOPUpdateBeatReportAck() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Passing the current gap as the default keeps it unchanged when tag 0 is absent.
        this.gap = input.read(this.gap, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.gap, 0);
    }

    public SWSOPUpdateBeatReportAck(int gap) {
        this.gap = gap;
    }
}
