/*
 * Response body with a single optional string at JCE tag 0; writeTo leaves it out when null and
 * readFrom reads it from the same tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetAutoGuessConfRsp extends JceStruct {
    @Nullable
    public String empty = "";

    private static final long serialVersionUID = 0L;

    public SSetAutoGuessConfRsp() {
    }

    public SSetAutoGuessConfRsp(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        this.empty = _ois.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // A null value means tag 0 is absent from the encoded bytes.
        if (null != this.empty) {
            _oos.write(this.empty, 0);
        }
    }
}
