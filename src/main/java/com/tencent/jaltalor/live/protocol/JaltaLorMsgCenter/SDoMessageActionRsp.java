/*
 * opt at tag 0 is always written, and msg at tag 1 is skipped when null. Both tags are read as
 * optional.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Answer to SDoMessageActionReq, with tags 0 and 1 matched between readFrom and writeTo.
 */
public final class SDoMessageActionRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    // 服务器执行的操作
    public int opt = 0;
    // 提示文案
    @Nullable
    public String msg = "";

    public SDoMessageActionRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        // Passing opt as the default leaves the field unchanged when tag 0 is absent, which is 0
        // on a fresh object.
        opt = inputReader.read(opt, 0, false);
        msg = inputReader.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        outputWriter.write(opt, 0);
        if (null != msg) {
            outputWriter.write(msg, 1);
        }
    }

}
