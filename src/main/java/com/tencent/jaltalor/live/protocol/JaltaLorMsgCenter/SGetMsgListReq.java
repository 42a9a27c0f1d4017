package com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter;

import androidx.annotation.Nullable;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request sent under WNS_COMMAND, with tags 0 and 1 matched between readFrom and writeTo. A null
 * version omits tag 0, while push_channel is always written.
 */
public final class SGetMsgListReq extends g_2 {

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
    public void readFrom(e_2 inputReader) {
        version = inputReader.b(0, false);
        push_channel = inputReader.a(push_channel, 1, false);
    }

    @Override
    public void writeTo(f_2 outputWriter) {
        if (null != version) {
            outputWriter.a(version, 0);
        }
        outputWriter.a(push_channel, 1);
    }

}
