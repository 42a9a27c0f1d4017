/*
 * Builds a request that adds an experience bonus for a user: a bill number, the user id, a
 * percentage and a duration at tags 0 to 3. The type SAddExpBuffRsp in the same package carries a
 * single bill number. readFrom and writeTo share the same tags, and the constructors set a prefix
 * of the fields in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddExpBuffReq extends JceStruct {
    /**
     * Command name kept beside the struct; it is not serialized, since writeTo never writes it.
     */
    public static final String WNS_COMMAND = "SAddExpBuff";

    private static final long                    serialVersionUID = 0L;
    //打票的单号
    @Nullable
    public       String                          bill_no = "";
    //uid
    public       long                            uid = 0L;
    //经验buff百分比
    public       int                             percent = 0;
    //持续时长
    public       int                             time = 0;

    public SAddExpBuffReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Numeric tags fall back to the field's current value, so a missing percent or time reads
        // as 0.
        this.bill_no = _os.readString(0, false);
        this.uid = _os.read(this.uid, 1, false);
        this.percent = _os.read(this.percent, 2, false);
        this.time = _os.read(this.time, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // bill_no is skipped when null, so a request built with a null bill number omits tag 0;
        // the three numbers are always written.
        if (this.bill_no != null) {
            _os.write(this.bill_no, 0);
        }
        _os.write(this.uid, 1);
        _os.write(this.percent, 2);
        _os.write(this.time, 3);
    }

    public SAddExpBuffReq(String bill_no) {
        this.bill_no = bill_no;
    }

    public SAddExpBuffReq(String bill_no, long uid) {
        this.bill_no = bill_no;
        this.uid = uid;
    }

    public SAddExpBuffReq(String bill_no, long uid, int percent) {
        this.bill_no = bill_no;
        this.uid = uid;
        this.percent = percent;
    }

    /**
     * percent and time are stored as given, with no range check on the percentage or the duration.
     */
    public SAddExpBuffReq(String bill_no, long uid, int percent, int time) {
        this.bill_no = bill_no;
        this.uid = uid;
        this.percent = percent;
        this.time = time;
    }

}
