/*
 * Single optional string field, empty, at JCE tag 0; writeTo skips it when null, and readFrom
 * reads it with isRequire false, so an absent tag raises no error.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String empty = "";

    public SReportRsp() {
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

    public SReportRsp(String empty) {
        this.empty = empty;
    }
}
