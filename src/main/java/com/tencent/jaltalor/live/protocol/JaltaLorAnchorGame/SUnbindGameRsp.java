/*
 * Holds the unbind reply: a single placeholder string, empty, encoded under JCE tag 0 and optional
 * when decoded.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * @notes: 解绑游戏回复
 */
public final class SUnbindGameRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    @Nullable
    public String empty = "";

    public SUnbindGameRsp() {
    }

    public SUnbindGameRsp(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        empty = _os.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // It is left out of the stream when null, so a null value encodes to no fields at all.
        if (null != empty) {
            _os.write(empty, 0);
        }
    }
}
