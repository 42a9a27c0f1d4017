/*
 * Encodes a heartbeat reply holding one int, gap, at tag 0, which is always written and read back
 * with its current value as the default.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * /// 心跳应答
 * struct SWSOPHeartbeatAck {
 * 	   /// 建议心跳间隔
 *        0 optional    int32 gap    = 0;    
 *  };
 */
public final class SWSOPHeartbeatAck extends JceStruct {
    public int gap = 0;

    public SWSOPHeartbeatAck() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // If tag 0 is missing the current gap is kept, so a fresh instance reads as 0.
        this.gap = input.read(this.gap, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.gap, 0);
    }

    public SWSOPHeartbeatAck(int gap) {
        this.gap = gap;
    }
}
