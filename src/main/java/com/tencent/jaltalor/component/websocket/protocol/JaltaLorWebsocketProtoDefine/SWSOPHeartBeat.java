package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * /// 心跳
 *  struct SWSOPHeartBeat {
 *          0 optional    string token;
 *  };
 */
public final class SWSOPHeartBeat extends g_2 {
    public String token = "";

    public SWSOPHeartBeat() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.token = input.b(0, false);
    }

    @Override
    public void writeTo(f_2 output) {
        String token = this.token;
        if (token != null) {
            output.a(token, 0);
        }
    }

    public SWSOPHeartBeat(String token) {
        this.token = token;
    }
}
