/*
 * Holds the result of a multi-gift request under JCE tags 0 to 10: a balance, message and barrage
 * texts, two Integer-to-Integer maps, display strings, a timestamp, a list of Integer pay types, a
 * score and a toast text. Each static cache_ map and list holds one Integer sample, so readFrom
 * decodes their contents as integers. writeTo skips null strings and containers and always writes
 * the numeric fields.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SBuyGraffitiGiftsRsp extends JceStruct {
    static Map<Integer, Integer> cache_gift_cost;
    static Map<Integer, Integer> cache_gift_num;
    static ArrayList<Integer> cache_pay_types;
    /**
     * balance defaults to -1, so a fresh instance decoded from a stream without tag 0 keeps -1
     * rather than 0.
     */
    public long balance = -1;
    public String msg = "";
    public String barrage_content = "";
    /**
     * gift_cost is an Integer-to-Integer map, unlike the single int cost in SBuyGiftsRsp. It is
     * null until it is set or decoded, so writeTo may leave tag 3 out.
     */
    public Map<Integer, Integer> gift_cost = null;
    public Map<Integer, Integer> gift_num = null;
    public String nick = "";
    public String face_url = "";
    public long msg_time = 0;
    public ArrayList<Integer> pay_types = null;
    public int fg_score = 0;
    public String toast_content = "";

    // sample entries that tell the decoder which element types to read
    static {
        // The 0-to-0 entry only fixes the decoded key and value types as Integer for tag 3.
        cache_gift_cost = new HashMap<Integer, Integer>();
        cache_gift_cost.put(0, 0);

        cache_gift_num = new HashMap<Integer, Integer>();
        cache_gift_num.put(0, 0);

        cache_pay_types = new ArrayList<Integer>();
        cache_pay_types.add(0);

    }

    public SBuyGraffitiGiftsRsp() {
    }

    public SBuyGraffitiGiftsRsp(long balance, String msg, String barrage_content, Map<Integer, Integer> gift_cost, Map<Integer, Integer> gift_num, String nick, String face_url, long msg_time, ArrayList<Integer> pay_types, int fg_score, String toast_content) {
        this.balance = balance;
        this.msg = msg;
        this.barrage_content = barrage_content;
        this.gift_cost = gift_cost;
        this.gift_num = gift_num;
        this.nick = nick;
        this.face_url = face_url;
        this.msg_time = msg_time;
        this.pay_types = pay_types;
        this.fg_score = fg_score;
        this.toast_content = toast_content;
    }

    public void readFrom(JceInputStream _os) {
        this.balance = _os.read(this.balance, 0, false);
        this.msg = _os.readString(1, false);
        this.barrage_content = _os.readString(2, false);
        // gift_cost at tag 3 and gift_num at tag 4 each use their own template even though their
        // types match, so either one can be retyped without affecting the other.
        this.gift_cost = (Map<Integer, Integer>) _os.read((Object) cache_gift_cost, 3, false);
        this.gift_num = (Map<Integer, Integer>) _os.read((Object) cache_gift_num, 4, false);
        this.nick = _os.readString(5, false);
        this.face_url = _os.readString(6, false);
        this.msg_time = _os.read(this.msg_time, 7, false);
        this.pay_types = (ArrayList<Integer>) _os.read((Object) cache_pay_types, 8, false);
        this.fg_score = _os.read(this.fg_score, 9, false);
        this.toast_content = _os.readString(10, false);
    }

    /**
     * The write order must mirror readFrom. Null containers at tags 3, 4 and 8 are left out just
     * like null strings.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.balance, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.barrage_content != null) {
            _os.write(this.barrage_content, 2);
        }
        if (this.gift_cost != null) {
            _os.write(this.gift_cost, 3);
        }
        if (this.gift_num != null) {
            _os.write(this.gift_num, 4);
        }
        if (this.nick != null) {
            _os.write(this.nick, 5);
        }
        if (this.face_url != null) {
            _os.write(this.face_url, 6);
        }
        _os.write(this.msg_time, 7);
        if (this.pay_types != null) {
            _os.write(this.pay_types, 8);
        }
        _os.write(this.fg_score, 9);
        if (this.toast_content != null) {
            _os.write(this.toast_content, 10);
        }
    }
}
