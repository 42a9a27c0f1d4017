package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Fields are numbered 0 to 4, and each number must match between readFrom and writeTo.
 */
public final class SQueryDWKInfoRsp extends g_2 {
    public int result = 0;

    public int product = 0;

    public String statetag = "";

    public String message = "";

    public int is_mian_liu = 0;

    public SQueryDWKInfoRsp() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.result = input.a(this.result, 0, false);
        this.product = input.a(this.product, 1, false);
        this.statetag = input.b(2, false);
        this.message = input.b(3, false);
        this.is_mian_liu = input.a(this.is_mian_liu, 4, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.result, 0);
        output.a(this.product, 1);
        // Null strings are left out of the output. result, product and is_mian_liu are always
        // written.
        if (this.statetag != null) {
            output.a(this.statetag, 2);
        }
        if (this.message != null) {
            output.a(this.message, 3);
        }
        output.a(this.is_mian_liu, 4);
    }

    public SQueryDWKInfoRsp(int result, int product, String statetag, String message, int is_mian_liu) {
        this.result = result;
        this.product = product;
        this.statetag = statetag;
        this.message = message;
        this.is_mian_liu = is_mian_liu;
    }
}
