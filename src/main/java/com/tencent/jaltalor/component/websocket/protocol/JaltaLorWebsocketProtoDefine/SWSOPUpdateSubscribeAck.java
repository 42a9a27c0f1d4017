package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * /// 更新订阅应答
 * struct SWSOPUpdateSubscribeAck {
 *        /// 错误码
 *         0 optional    int32 ret    = 0;    
 *  
 *        /// 错误描述
 *         1 optional    string err_msg;            
 *  };
 */
public final class SWSOPUpdateSubscribeAck extends g_2 {
    public String err_msg = "";
    public int ret = 0;

    public SWSOPUpdateSubscribeAck() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.ret = input.a(this.ret, 0, false);
        this.err_msg = input.b(1, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.ret, 0);
        String err_msg = this.err_msg;
        if (err_msg != null) {
            output.a(err_msg, 1);
        }
    }

    public SWSOPUpdateSubscribeAck(int ret, String err_msg) {
        this.ret = ret;
        this.err_msg = err_msg;
    }
}
