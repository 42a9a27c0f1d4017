package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Fields are numbered 1 to 3. readFrom and writeTo must use the same number for each field.
 */
public final class SGetVipWkReq extends g_2 {
    public String sImsi1 = "";

    public String sImsi2 = "";

    public int iTextVer = 0;

    public SGetVipWkReq() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.sImsi1 = input.b(1, false);
        this.sImsi2 = input.b(2, false);
        this.iTextVer = input.a(this.iTextVer, 3, false);
    }

    @Override
    public void writeTo(f_2 output) {
        // A null string is left out of the output, while iTextVer is always written.
        if (this.sImsi1 != null) {
            output.a(this.sImsi1, 1);
        }
        if (this.sImsi2 != null) {
            output.a(this.sImsi2, 2);
        }
        output.a(this.iTextVer, 3);
    }

    public SGetVipWkReq(String sImsi1, String sImsi2, int iTextVer) {
        this.sImsi1 = sImsi1;
        this.sImsi2 = sImsi2;
        this.iTextVer = iTextVer;
    }
}
