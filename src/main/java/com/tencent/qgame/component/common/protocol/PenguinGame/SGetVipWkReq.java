/*
 * JCE request struct carrying two SIM identifiers and a text version, encoded under tags 1, 2 and
 * 3, while tag 0 stays unused.
 */
package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVipWkReq extends JceStruct {
    public String sImsi1 = "";

    public String sImsi2 = "";

    public int iTextVer = 0;

    public SGetVipWkReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.sImsi1 = input.readString(1, false);
        this.sImsi2 = input.readString(2, false);
        // All three fields are optional on read; the int passes its current value in as the
        // fallback.
        this.iTextVer = input.read(this.iTextVer, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null string is left out of the output rather than written.
        if (this.sImsi1 != null) {
            output.write(this.sImsi1, 1);
        }
        if (this.sImsi2 != null) {
            output.write(this.sImsi2, 2);
        }
        output.write(this.iTextVer, 3);
    }

    public SGetVipWkReq(String sImsi1, String sImsi2, int iTextVer) {
        this.sImsi1 = sImsi1;
        this.sImsi2 = sImsi2;
        this.iTextVer = iTextVer;
    }
}
