package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Fields are numbered 0 to 3, and bill_no is the only one that can be null.
 */
public final class SAddExpBuffReq extends g_2 {
    public String bill_no = "";
    public long uid = 0;
    public int percent = 0;
    public int time = 0;

    public SAddExpBuffReq() {
    }

    public SAddExpBuffReq(String bill_no, long uid, int percent, int time) {
        this.bill_no = bill_no;
        this.uid = uid;
        this.percent = percent;
        this.time = time;
    }

    public void readFrom(e_2 _os) {
        this.bill_no = _os.b(0, false);
        this.uid = _os.a(this.uid, 1, false);
        this.percent = _os.a(this.percent, 2, false);
        this.time = _os.a(this.time, 3, false);
    }

    public void writeTo(f_2 _os) {
        // When bill_no is null it is skipped, so the output holds only fields 1 to 3.
        if (this.bill_no != null) {
            _os.a(this.bill_no, 0);
        }
        _os.a(this.uid, 1);
        _os.a(this.percent, 2);
        _os.a(this.time, 3);
    }
}
