/*
 * Holds a bill number string as its only field, under JCE tag 0. writeTo omits it when it is null,
 * and readFrom takes the value straight from readString with no fallback.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddExpBuffRsp extends JceStruct {
    public String bill_no = "";

    public SAddExpBuffRsp() {
    }

    public SAddExpBuffRsp(String bill_no) {
        this.bill_no = bill_no;
    }

    public void readFrom(JceInputStream _os) {
        this.bill_no = _os.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.bill_no != null) {
            _os.write(this.bill_no, 0);
        }
    }
}
