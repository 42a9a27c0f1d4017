/*
 * Encodes a subscription request carrying a single string token at tag 0. writeTo emits it only
 * when non-null, and readFrom reads it back from the same tag.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * /// 订阅请求
 * struct SWSOPSubscribe {
 *        /// token
 *         0 optional    string token;            
 * };
 */
public final class SWSOPSubscribe extends JceStruct {
    public String token = "";

    public SWSOPSubscribe() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.token = input.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // An empty token is still sent; only a null one leaves the request with no fields.
        String token = this.token;
        if (token != null) {
            output.write(token, 0);
        }
    }

    public SWSOPSubscribe(String token) {
        this.token = token;
    }
}
