/*
 * Request struct carrying a version string and a push channel as JCE tags 0 and 1, encoded by
 * writeTo and decoded by readFrom.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMsgListReq extends JceStruct {

    /**
     * Command name bound to this request. Because it is static, writeTo never sends it.
     */
    public static final String WNS_COMMAND = "SGetMsgList";

    private static final long serialVersionUID = 0L;

    // 版本号
    @Nullable
    public String version = "";
    // 消息推送渠道
    public int push_channel = 0;

    public SGetMsgListReq() {
    }

    public SGetMsgListReq(String version) {
        this.version = version;
    }

    public SGetMsgListReq(String version, int push_channel) {
        this.version = version;
        this.push_channel = push_channel;
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        version = inputReader.readString(0, false);
        push_channel = inputReader.read(push_channel, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        // Only the version can be left out, when it is null; push_channel is always sent, 0
        // included.
        if (null != version) {
            outputWriter.write(version, 0);
        }
        outputWriter.write(push_channel, 1);
    }

}
