/*
 * Encodes the reply to a cancel-subscription request as an int result at tag 0 and an error text
 * at tag 1, both read and written in tag order.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * /// 取消订阅应答
 * struct SWSOPCancelSubscribeAck {
 *        /// 错误码
 *         0 optional    int32 ret    = 0;    
 *  
 *        /// 错误描述
 *         1 optional    string err_msg;            
 *  };
 */
public final class SWSOPCancelSubscribeAck extends JceStruct {
    public String err_msg = "";
    public int ret = 0;

    public SWSOPCancelSubscribeAck() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.err_msg = input.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // ret is always written, so a zero result still appears on the wire; err_msg is dropped
        // only when null, not when empty.
        output.write(this.ret, 0);
        String err_msg = this.err_msg;
        if (err_msg != null) {
            output.write(err_msg, 1);
        }
    }

    public SWSOPCancelSubscribeAck(int ret, String err_msg) {
        this.ret = ret;
        this.err_msg = err_msg;
    }
}
