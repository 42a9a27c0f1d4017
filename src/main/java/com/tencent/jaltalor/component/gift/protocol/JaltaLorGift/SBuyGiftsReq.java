/*
 * Holds a gift request as sixteen JCE fields tagged 0 to 15: ids, a count, combo counters, a
 * command string, a bill number, two string-to-string maps and a list of long uids. Each static
 * cache_ member holds one sample entry and is passed to readFrom's container reads as the template
 * for the element types. writeTo emits fields in tag order, skips any null reference field and
 * always writes primitives.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SBuyGiftsReq extends JceStruct {
    /**
     * This map is shared by every instance and never used by writeTo. Changing the types of its
     * sample entry changes what every later readFrom decodes tag 9 as.
     */
    static Map<String, String> cache_ext;
    static Map<String, String> cache_barrage_ext;
    static ArrayList<Long> cache_kol_uid_list;
    public int tt = 0;
    public int id = 0;
    public int num = 0;
    public long recv_uid = 0;
    public String combo_id = "";
    /**
     * combo_num starts at 1 rather than 0, unlike the other counters. A request built with the
     * no-arg constructor therefore carries 1 unless it is set. readFrom on a fresh instance falls
     * back to 1 when tag 5 gives no value.
     */
    public int combo_num = 1;
    public int combo_total = 0;
    public int combo_status = 0;
    public String command = "";
    /**
     * ext is null by default, so writeTo leaves tag 9 out until a map is assigned. The same holds
     * for barrage_ext at tag 13 and kol_uid_list at tag 15.
     */
    public Map<String, String> ext = null;
    public String bill_no = "";
    public int room_type = 0;
    public long recv_kol_uid = 0;
    public Map<String, String> barrage_ext = null;
    public String barrage_ext_secret = "";
    public ArrayList<Long> kol_uid_list = null;

    // sample entries that tell the decoder which element types to read
    static {
        cache_ext = new HashMap<String, String>();
        cache_ext.put("", "");

        cache_barrage_ext = new HashMap<String, String>();
        cache_barrage_ext.put("", "");

        cache_kol_uid_list = new ArrayList<Long>();
        cache_kol_uid_list.add(0L);

    }

    public SBuyGiftsReq() {
    }

    public SBuyGiftsReq(int tt, int id, int num, long recv_uid, String combo_id, int combo_num, int combo_total, int combo_status, String command, Map<String, String> ext, String bill_no, int room_type, long recv_kol_uid, Map<String, String> barrage_ext, String barrage_ext_secret, ArrayList<Long> kol_uid_list) {
        this.tt = tt;
        this.id = id;
        this.num = num;
        this.recv_uid = recv_uid;
        this.combo_id = combo_id;
        this.combo_num = combo_num;
        this.combo_total = combo_total;
        this.combo_status = combo_status;
        this.command = command;
        this.ext = ext;
        this.bill_no = bill_no;
        this.room_type = room_type;
        this.recv_kol_uid = recv_kol_uid;
        this.barrage_ext = barrage_ext;
        this.barrage_ext_secret = barrage_ext_secret;
        this.kol_uid_list = kol_uid_list;
    }

    /**
     * Every tag is read with required set to false. Numeric reads pass the field's current value
     * as the fallback. readString takes no fallback, so the string fields get whatever that call
     * returns.
     */
    public void readFrom(JceInputStream _os) {
        this.tt = _os.read(this.tt, 0, false);
        this.id = _os.read(this.id, 1, false);
        this.num = _os.read(this.num, 2, false);
        this.recv_uid = _os.read(this.recv_uid, 3, false);
        this.combo_id = _os.readString(4, false);
        this.combo_num = _os.read(this.combo_num, 5, false);
        this.combo_total = _os.read(this.combo_total, 6, false);
        this.combo_status = _os.read(this.combo_status, 7, false);
        this.command = _os.readString(8, false);
        // The cast is unchecked. The key and value types come from the sample entry in cache_ext,
        // not from the generic declaration.
        this.ext = (Map<String, String>) _os.read((Object) cache_ext, 9, false);
        this.bill_no = _os.readString(10, false);
        this.room_type = _os.read(this.room_type, 11, false);
        this.recv_kol_uid = _os.read(this.recv_kol_uid, 12, false);
        this.barrage_ext = (Map<String, String>) _os.read((Object) cache_barrage_ext, 13, false);
        this.barrage_ext_secret = _os.readString(14, false);
        this.kol_uid_list = (ArrayList<Long>) _os.read((Object) cache_kol_uid_list, 15, false);
    }

    /**
     * Each tag number here must match readFrom one for one. If two were swapped, the peer would
     * decode values into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.tt, 0);
        _os.write(this.id, 1);
        _os.write(this.num, 2);
        _os.write(this.recv_uid, 3);
        if (this.combo_id != null) {
            _os.write(this.combo_id, 4);
        }
        _os.write(this.combo_num, 5);
        _os.write(this.combo_total, 6);
        _os.write(this.combo_status, 7);
        if (this.command != null) {
            _os.write(this.command, 8);
        }
        if (this.ext != null) {
            _os.write(this.ext, 9);
        }
        if (this.bill_no != null) {
            _os.write(this.bill_no, 10);
        }
        _os.write(this.room_type, 11);
        _os.write(this.recv_kol_uid, 12);
        if (this.barrage_ext != null) {
            _os.write(this.barrage_ext, 13);
        }
        if (this.barrage_ext_secret != null) {
            _os.write(this.barrage_ext_secret, 14);
        }
        if (this.kol_uid_list != null) {
            _os.write(this.kol_uid_list, 15);
        }
    }
}
