/*
 * Holds one gift record as a JCE struct of eight numeric fields, tags 0 through 7. With no strings
 * or collections, writeTo emits every tag on each call. readFrom decodes the same tags in the same
 * ascending order, using each field's current value as the fallback for an absent tag.
 * Constructors set a leading run of fields in tag order and leave the rest at zero.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCommonGiftInfo extends JceStruct {
    static int cache_gift_type;
    private static final long serialVersionUID = 0;
    public long send_uid = 0L;
    public long recv_aid = 0L;
    /**
     * gift_id and gift_type are ints, while the ids, counts and cost are longs. Java picks the
     * read and write overload from the field type, so these widths have to match what the peer
     * encodes.
     */
    public int gift_id = 0;
    public int gift_type = 0;
    public int retry_num = 0;
    public long recv_num = 0L;
    public long combo_num = 0L;
    public long gift_cost = 0L;

    public SCommonGiftInfo() {
    }

    public SCommonGiftInfo(long send_uid) {
        this.send_uid = send_uid;
    }

    public SCommonGiftInfo(long send_uid, long recv_aid) {
        this.send_uid = send_uid;
        this.recv_aid = recv_aid;
    }

    public SCommonGiftInfo(long send_uid, long recv_aid, int gift_id) {
        this.send_uid = send_uid;
        this.recv_aid = recv_aid;
        this.gift_id = gift_id;
    }

    public SCommonGiftInfo(long send_uid, long recv_aid, int gift_id, int gift_type) {
        this.send_uid = send_uid;
        this.recv_aid = recv_aid;
        this.gift_id = gift_id;
        this.gift_type = gift_type;
    }

    public SCommonGiftInfo(long send_uid, long recv_aid, int gift_id, int gift_type, int retry_num) {
        this.send_uid = send_uid;
        this.recv_aid = recv_aid;
        this.gift_id = gift_id;
        this.gift_type = gift_type;
        this.retry_num = retry_num;
    }

    public SCommonGiftInfo(long send_uid, long recv_aid, int gift_id, int gift_type, int retry_num, long recv_num) {
        this.send_uid = send_uid;
        this.recv_aid = recv_aid;
        this.gift_id = gift_id;
        this.gift_type = gift_type;
        this.retry_num = retry_num;
        this.recv_num = recv_num;
    }

    public SCommonGiftInfo(long send_uid, long recv_aid, int gift_id, int gift_type, int retry_num, long recv_num, long combo_num) {
        this.send_uid = send_uid;
        this.recv_aid = recv_aid;
        this.gift_id = gift_id;
        this.gift_type = gift_type;
        this.retry_num = retry_num;
        this.recv_num = recv_num;
        this.combo_num = combo_num;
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

    @Override
    public void readFrom(JceInputStream reader) {
        // required is false on every read, so a stream that lacks, say, tags 5 to 7 still decodes
        // and leaves recv_num, combo_num and gift_cost at whatever the object held, which is 0 for
        // a new instance.
        this.send_uid = reader.read(this.send_uid, 0, false);
        this.recv_aid = reader.read(this.recv_aid, 1, false);
        this.gift_id = reader.read(this.gift_id, 2, false);
        this.gift_type = reader.read(this.gift_type, 3, false);
        this.retry_num = reader.read(this.retry_num, 4, false);
        this.recv_num = reader.read(this.recv_num, 5, false);
        this.combo_num = reader.read(this.combo_num, 6, false);
        this.gift_cost = reader.read(this.gift_cost, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // All eight fields are written in tag order with zeros encoded explicitly, so decoding
        // this output never needs a fallback.
        writer.write(this.send_uid, 0);
        writer.write(this.recv_aid, 1);
        writer.write(this.gift_id, 2);
        writer.write(this.gift_type, 3);
        writer.write(this.retry_num, 4);
        writer.write(this.recv_num, 5);
        writer.write(this.combo_num, 6);
        writer.write(this.gift_cost, 7);
    }
}
