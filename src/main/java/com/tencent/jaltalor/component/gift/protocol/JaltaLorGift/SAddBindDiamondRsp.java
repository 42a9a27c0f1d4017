/*
 * Holds a single int result code under JCE tag 0. readFrom passes the current value in as the
 * fallback, so a fresh instance falls back to 0.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddBindDiamondRsp extends JceStruct {
    public int ret_code = 0;

    public SAddBindDiamondRsp() {
    }

    public SAddBindDiamondRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public void readFrom(JceInputStream _os) {
        this.ret_code = _os.read(this.ret_code, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret_code, 0);
    }
}
