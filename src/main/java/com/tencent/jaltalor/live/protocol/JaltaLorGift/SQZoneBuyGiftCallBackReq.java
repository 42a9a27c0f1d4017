/*
 * Request struct in the Jce tagged binary format. readFrom fills each field from tags 0 to 6, and
 * writeTo emits the fields under the same tags, so the two methods must stay paired tag for tag.
 * Callers build it empty or through one of the telescoping constructors.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQZoneBuyGiftCallBackReq extends JceStruct {
    /**
     * Static, so it is outside both readFrom and writeTo and never reaches the stream.
     */
    public static final String WNS_COMMAND = "SQZoneBuyGiftCallBack";
    private static final long serialVersionUID = 0L;
    @Nullable
    public String bill_no = "";
    @Nullable
    public String gift_id = "";
    public int num = 0;
    public long cost = 0;
    public long suin = 0;
    public long ruin = 0;
    @Nullable
    public String sign = "";

    public SQZoneBuyGiftCallBackReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is optional on read, and the string fields take readString's result directly
        // instead of falling back to their current value, which is why they are marked nullable.
        this.bill_no = jceInputStream.readString(0, false);
        this.gift_id = jceInputStream.readString(1, false);
        // Numeric reads pass the current field as the fallback, so a missing tag leaves 0 or
        // whatever a constructor set.
        this.num = jceInputStream.read(this.num, 2, false);
        this.cost = jceInputStream.read(this.cost, 3, false);
        this.suin = jceInputStream.read(this.suin, 4, false);
        this.ruin = jceInputStream.read(this.ruin, 5, false);
        this.sign = jceInputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped rather than written, so its tag is absent from the output,
        // while numeric tags 2 to 5 are written every time.
        String str = this.bill_no;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        str = this.gift_id;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.num, 2);
        jceOutputStream.write(this.cost, 3);
        jceOutputStream.write(this.suin, 4);
        jceOutputStream.write(this.ruin, 5);
        str = this.sign;
        if (str != null) {
            jceOutputStream.write(str, 6);
        }
    }

    /**
     * Each longer constructor sets one more field in tag order, and unlisted fields keep their
     * initializers; new SQZoneBuyGiftCallBackReq("b1", "g1", 3) leaves cost, suin and ruin at 0
     * and sign empty.
     */
    public SQZoneBuyGiftCallBackReq(String bill_no) {
        this.bill_no = bill_no;
    }

    public SQZoneBuyGiftCallBackReq(String bill_no, String gift_id) {
        this.bill_no = bill_no;
        this.gift_id = gift_id;
    }

    public SQZoneBuyGiftCallBackReq(String bill_no, String gift_id, int num) {
        this.bill_no = bill_no;
        this.gift_id = gift_id;
        this.num = num;
    }

    public SQZoneBuyGiftCallBackReq(String bill_no, String gift_id, int num, long cost) {
        this.bill_no = bill_no;
        this.gift_id = gift_id;
        this.num = num;
        this.cost = cost;
    }

    public SQZoneBuyGiftCallBackReq(String bill_no, String gift_id, int num, long cost, long suin) {
        this.bill_no = bill_no;
        this.gift_id = gift_id;
        this.num = num;
        this.cost = cost;
        this.suin = suin;
    }

    public SQZoneBuyGiftCallBackReq(String bill_no, String gift_id, int num, long cost, long suin, long ruin) {
        this.bill_no = bill_no;
        this.gift_id = gift_id;
        this.num = num;
        this.cost = cost;
        this.suin = suin;
        this.ruin = ruin;
    }

    public SQZoneBuyGiftCallBackReq(String bill_no, String gift_id, int num, long cost, long suin, long ruin, String sign) {
        this.bill_no = bill_no;
        this.gift_id = gift_id;
        this.num = num;
        this.cost = cost;
        this.suin = suin;
        this.ruin = ruin;
        this.sign = sign;
    }
}
