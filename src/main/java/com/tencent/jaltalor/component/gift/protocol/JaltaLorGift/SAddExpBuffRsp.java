package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SAddExpBuffRsp extends g_2 {
    public String bill_no = "";

    public SAddExpBuffRsp() {
    }

    public SAddExpBuffRsp(String bill_no) {
        this.bill_no = bill_no;
    }

    public void readFrom(e_2 _os) {
        this.bill_no = _os.b(0, false);
    }

    /**
     * With a null bill_no nothing is written at all, since it is the only field.
     */
    public void writeTo(f_2 _os) {
        if (this.bill_no != null) {
            _os.a(this.bill_no, 0);
        }
    }
}
