package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * There is a single field at number 0. It is always written because an int cannot be null.
 */
public final class SAddBindDiamondRsp extends g_2 {
    public int ret_code = 0;

    public SAddBindDiamondRsp() {
    }

    public SAddBindDiamondRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public void readFrom(e_2 _os) {
        this.ret_code = _os.a(this.ret_code, 0, false);
    }

    public void writeTo(f_2 _os) {
        _os.a(this.ret_code, 0);
    }
}
