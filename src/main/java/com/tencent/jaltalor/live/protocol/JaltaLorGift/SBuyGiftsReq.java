/*
 * Models a gift-purchase request as a JCE struct with ten tagged fields, tags 0 through 9. Callers
 * set the public fields directly or through a constructor. Each constructor fills a leading run of
 * fields in tag order and leaves the rest at their initializers. writeTo encodes each field under
 * its tag and readFrom decodes the same tags back, so both methods, and any peer handling these
 * bytes, must use the same numbering. The static cache_ext map is shared by every instance and
 * only gives the reader the map's element types.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SBuyGiftsReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Command name kept beside the struct; neither readFrom nor writeTo touches it, so it is never
     * part of the tagged fields.
     */
    public static final String WNS_COMMAND = "SBuyGifts";
    // Prototype map that tells the reader the element types of "ext"
    static Map<String, String> cache_ext = new HashMap<>();
    public int tt = 0;
    public int id = 0;
    public int num = 0;
    public long recv_uid = 0L;
    @androidx.annotation.Nullable
    public String combo_id = "";
    /**
     * Starts at 1 while the other ints start at 0, so a fresh object sent without setting it
     * encodes 1 under tag 5, and decoding a stream that lacks tag 5 into a new object also leaves
     * 1.
     */
    public int combo_num = 1;
    public int combo_total = 0;
    public int combo_status = 0;
    @androidx.annotation.Nullable
    public String command = "";
    @androidx.annotation.Nullable
    public Map<String, String> ext = null;

    public SBuyGiftsReq() {
    }

    public SBuyGiftsReq(int tt) {
        this.tt = tt;
    }

    public SBuyGiftsReq(int tt, int id) {
        this.tt = tt;
        this.id = id;
    }

    public SBuyGiftsReq(int tt, int id, int num) {
        this.tt = tt;
        this.id = id;
        this.num = num;
    }

    public SBuyGiftsReq(int tt, int id, int num, long recv_uid) {
        this.tt = tt;
        this.id = id;
        this.num = num;
        this.recv_uid = recv_uid;
    }

    public SBuyGiftsReq(int tt, int id, int num, long recv_uid, String combo_id) {
        this.tt = tt;
        this.id = id;
        this.num = num;
        this.recv_uid = recv_uid;
        this.combo_id = combo_id;
    }

    public SBuyGiftsReq(int tt, int id, int num, long recv_uid, String combo_id, int combo_num) {
        this.tt = tt;
        this.id = id;
        this.num = num;
        this.recv_uid = recv_uid;
        this.combo_id = combo_id;
        this.combo_num = combo_num;
    }

    public SBuyGiftsReq(int tt, int id, int num, long recv_uid, String combo_id, int combo_num, int combo_total) {
        this.tt = tt;
        this.id = id;
        this.num = num;
        this.recv_uid = recv_uid;
        this.combo_id = combo_id;
        this.combo_num = combo_num;
        this.combo_total = combo_total;
    }

    public SBuyGiftsReq(int tt, int id, int num, long recv_uid, String combo_id, int combo_num, int combo_total, int combo_status) {
        this.tt = tt;
        this.id = id;
        this.num = num;
        this.recv_uid = recv_uid;
        this.combo_id = combo_id;
        this.combo_num = combo_num;
        this.combo_total = combo_total;
        this.combo_status = combo_status;
    }

    public SBuyGiftsReq(int tt, int id, int num, long recv_uid, String combo_id, int combo_num, int combo_total, int combo_status, String command) {
        this.tt = tt;
        this.id = id;
        this.num = num;
        this.recv_uid = recv_uid;
        this.combo_id = combo_id;
        this.combo_num = combo_num;
        this.combo_total = combo_total;
        this.combo_status = combo_status;
        this.command = command;
    }

    public SBuyGiftsReq(int tt, int id, int num, long recv_uid, String combo_id, int combo_num, int combo_total, int combo_status, String command, Map<String, String> ext) {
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
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Each numeric read passes the field's current value as its fallback with required set to
        // false, so a missing tag leaves the field unchanged; for example, a stream without tag 2
        // decoded into a new object leaves num at 0.
        this.tt = reader.read(this.tt, 0, false);
        this.id = reader.read(this.id, 1, false);
        this.num = reader.read(this.num, 2, false);
        this.recv_uid = reader.read(this.recv_uid, 3, false);
        // String reads pass no fallback, so the "" initializer is not kept when tag 4 or tag 8 is
        // absent, and the field may end up null, as its annotation allows.
        this.combo_id = reader.readString(4, false);
        this.combo_num = reader.read(this.combo_num, 5, false);
        this.combo_total = reader.read(this.combo_total, 6, false);
        this.combo_status = reader.read(this.combo_status, 7, false);
        this.command = reader.readString(8, false);
        // cache_ext is passed only so the reader knows the key and value types; the decoded object
        // is cast to Map without a type check.
        this.ext = (Map)reader.read((Object)cache_ext, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Ints and longs are always written, even at their defaults, while the strings and the map
        // are written only when non-null, so a null there drops tag 4, 8 or 9 and the reader falls
        // back for it.
        writer.write(this.tt, 0);
        writer.write(this.id, 1);
        writer.write(this.num, 2);
        writer.write(this.recv_uid, 3);
        if (this.combo_id != null) {
            writer.write(this.combo_id, 4);
        }

        writer.write(this.combo_num, 5);
        writer.write(this.combo_total, 6);
        writer.write(this.combo_status, 7);
        if (this.command != null) {
            writer.write(this.command, 8);
        }

        if (this.ext != null) {
            writer.write(this.ext, 9);
        }

    }

    static {
        // A single String-to-String entry is enough to show the reader both element types; class
        // initialization runs this block before any instance can call readFrom.
        cache_ext.put("", "");
    }
}
