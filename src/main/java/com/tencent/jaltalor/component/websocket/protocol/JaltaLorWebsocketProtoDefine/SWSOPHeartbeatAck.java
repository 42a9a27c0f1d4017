package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * /// 心跳应答
 * struct SWSOPHeartbeatAck {
 * 	   /// 建议心跳间隔
 *        0 optional    int32 gap    = 0;    
 *  };
 */
public final class SWSOPHeartbeatAck extends g_2 {
    public int gap = 0;

    public SWSOPHeartbeatAck() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.gap = input.a(this.gap, 0, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.gap, 0);
    }

    public SWSOPHeartbeatAck(int gap) {
        this.gap = gap;
    }
}
