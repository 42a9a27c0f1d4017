/*
 * Describes one gift record as eight JCE fields tagged 0 to 7: sender and receiver ids, an int
 * gift id and type, an int retry count, and three long counters. All fields are primitives, so
 * writeTo writes every tag unconditionally. readFrom falls back to each field's current value.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCommonGiftInfo extends JceStruct {
    static int cache_gift_type;
    public long send_uid = 0;
    public long recv_aid = 0;
    public int gift_id = 0;
    public int gift_type = 0;
    public int retry_num = 0;
    public long recv_num = 0;
    public long combo_num = 0;
    public long gift_cost = 0;

    public SCommonGiftInfo() {
    }

    public SCommonGiftInfo(long send_uid, long recv_aid, int gift_id, int gift_type, int retry_num, long recv_num, long combo_num, long gift_cost) {
        this.send_uid = send_uid;
        this.recv_aid = recv_aid;
        this.gift_id = gift_id;
        this.gift_type = gift_type;
        this.retry_num = retry_num;
        this.recv_num = recv_num;
        this.combo_num = combo_num;
        this.gift_cost = gift_cost;
    }

    public void readFrom(JceInputStream _os) {
        this.send_uid = _os.read(this.send_uid, 0, false);
        this.recv_aid = _os.read(this.recv_aid, 1, false);
        this.gift_id = _os.read(this.gift_id, 2, false);
        this.gift_type = _os.read(this.gift_type, 3, false);
        this.retry_num = _os.read(this.retry_num, 4, false);
        // recv_num, combo_num and gift_cost are long here, unlike the int counts in the purchase
        // structs. Narrowing a value above 2147483647 to int would wrap it to a negative number.
        this.recv_num = _os.read(this.recv_num, 5, false);
        this.combo_num = _os.read(this.combo_num, 6, false);
        this.gift_cost = _os.read(this.gift_cost, 7, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.send_uid, 0);
        _os.write(this.recv_aid, 1);
        _os.write(this.gift_id, 2);
        _os.write(this.gift_type, 3);
        _os.write(this.retry_num, 4);
        _os.write(this.recv_num, 5);
        _os.write(this.combo_num, 6);
        _os.write(this.gift_cost, 7);
    }
}
