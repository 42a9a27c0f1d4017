/*
 * Request struct that carries a version string, a push channel and a custom message type. writeTo
 * encodes them under JCE tags 0, 1 and 2, and readFrom decodes the same tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCustomMessageReq extends JceStruct {

    /**
     * Command name bound to this request type. Being static, it is not a field of the struct and
     * writeTo never sends it.
     */
    public static final String WNS_COMMAND = "SGetCustomMessage";

    private static final long serialVersionUID = 0L;

    // 版本号
    @Nullable
    public String version = "";
    // 消息推送渠道
    public int push_channel = 0;
    // 自定义消息类型
    public int msg_type = 0;

    public SGetCustomMessageReq() {
    }

    public SGetCustomMessageReq(String version) {
        this.version = version;
    }

    public SGetCustomMessageReq(String version, int push_channel) {
        this.version = version;
        this.push_channel = push_channel;
    }

    public SGetCustomMessageReq(String version, int push_channel, int msg_type) {
        this.version = version;
        this.push_channel = push_channel;
        this.msg_type = msg_type;
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        version = inputReader.readString(0, false);
        push_channel = inputReader.read(push_channel, 1, false);
        msg_type = inputReader.read(msg_type, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        // Only a null version is left out, which omits tag 0. The two ints are always written, so
        // a zero channel or type still appears on the wire.
        if (null != version) {
            outputWriter.write(version, 0);
        }
        outputWriter.write(push_channel, 1);
        outputWriter.write(msg_type, 2);
    }

}
