package com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request sent under the command name WNS_COMMAND: the action taken on one message of the message
 * center. Its fields use tags 0 to 2, and readFrom and writeTo must keep them identical.
 */
public final class SDoMessageActionReq extends JceStruct {

    public static final String WNS_COMMAND = "SDoMessageAction";

    private static final long serialVersionUID = 0L;

    // 消息的操作key（ext中的mm）
    @Nullable
    public String mm_key = "";
    // 操作类型
    public int action = 0;
    // 操作参数（ext中的param）
    @Nullable
    public String param = "";

    public SDoMessageActionReq() {
    }

    public SDoMessageActionReq(String mm_key, int action, String param) {
        this.mm_key = mm_key;
        this.action = action;
        this.param = param;
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        mm_key = inputReader.readString(0, false);
        action = inputReader.read(action, 1, false);
        param = inputReader.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        // A null String is left out of the output rather than written as "". action is always
        // written.
        if (null != mm_key) {
            outputWriter.write(mm_key, 0);
        }
        outputWriter.write(action, 1);
        if (null != param) {
            outputWriter.write(param, 2);
        }
    }

}
