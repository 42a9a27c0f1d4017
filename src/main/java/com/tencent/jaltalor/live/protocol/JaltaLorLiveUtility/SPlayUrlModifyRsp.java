/*
 * Wraps a single optional string named empty at JCE tag 0; setting it to null makes writeTo send
 * an empty struct body.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPlayUrlModifyRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String empty = "";

    public SPlayUrlModifyRsp() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.empty = io.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.empty) {
            os.write(this.empty, 0);
        }
    }

    public SPlayUrlModifyRsp(String empty) {
        this.empty = empty;
    }
}
