/*
 * Holds a bill number string, a long uid, an int percent and an int time as JCE tags 0 to 3.
 * writeTo and readFrom handle them in the same tag order.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddExpBuffReq extends JceStruct {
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

    public void readFrom(JceInputStream _os) {
        this.bill_no = _os.readString(0, false);
        this.uid = _os.read(this.uid, 1, false);
        this.percent = _os.read(this.percent, 2, false);
        this.time = _os.read(this.time, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null bill_no is left out, so the peer receives no tag 0. uid, percent and time are
        // always written.
        if (this.bill_no != null) {
            _os.write(this.bill_no, 0);
        }
        _os.write(this.uid, 1);
        _os.write(this.percent, 2);
        _os.write(this.time, 3);
    }
}
