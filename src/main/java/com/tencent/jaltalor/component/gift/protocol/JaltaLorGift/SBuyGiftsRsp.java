/*
 * Holds the result of a gift purchase as fifteen JCE fields tagged 0 to 14: a balance, message and
 * barrage texts, an int cost and count, display strings, a timestamp, score and point values, a
 * toast text and a delay. readFrom and writeTo visit the tags in the same order. writeTo skips
 * null strings and always writes the numeric fields.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBuyGiftsRsp extends JceStruct {
    static int cache_pay_type;
    /**
     * balance defaults to -1 rather than 0. A fresh instance whose decoded stream lacks tag 0
     * keeps -1, which can be told apart from a real balance of 0.
     */
    public long balance = -1;
    public String msg = "";
    public String barrage_content = "";
    public int gift_cost = 0;
    public int gift_num = 0;
    public String nick = "";
    public String face_url = "";
    public long msg_time = 0;
    public int pay_type = 0;
    public int cmd_illegal = 0;
    public int fg_score = 0;
    public long pk_add_point = 0;
    public long pk_cur_point = 0;
    public String toast_content = "";
    public int delay_ts = 0;

    public SBuyGiftsRsp() {
    }

    public SBuyGiftsRsp(long balance, String msg, String barrage_content, int gift_cost, int gift_num, String nick, String face_url, long msg_time, int pay_type, int cmd_illegal, int fg_score, long pk_add_point, long pk_cur_point, String toast_content, int delay_ts) {
        this.balance = balance;
        this.msg = msg;
        this.barrage_content = barrage_content;
        this.gift_cost = gift_cost;
        this.gift_num = gift_num;
        this.nick = nick;
        this.face_url = face_url;
        this.msg_time = msg_time;
        this.pay_type = pay_type;
        this.cmd_illegal = cmd_illegal;
        this.fg_score = fg_score;
        this.pk_add_point = pk_add_point;
        this.pk_cur_point = pk_cur_point;
        this.toast_content = toast_content;
        this.delay_ts = delay_ts;
    }

    /**
     * Numeric reads pass each field's current value as the fallback. Reading into an instance that
     * already holds data can therefore leave earlier numbers in place for tags the stream lacks.
     */
    public void readFrom(JceInputStream _os) {
        this.balance = _os.read(this.balance, 0, false);
        this.msg = _os.readString(1, false);
        this.barrage_content = _os.readString(2, false);
        this.gift_cost = _os.read(this.gift_cost, 3, false);
        this.gift_num = _os.read(this.gift_num, 4, false);
        this.nick = _os.readString(5, false);
        this.face_url = _os.readString(6, false);
        this.msg_time = _os.read(this.msg_time, 7, false);
        this.pay_type = _os.read(this.pay_type, 8, false);
        this.cmd_illegal = _os.read(this.cmd_illegal, 9, false);
        this.fg_score = _os.read(this.fg_score, 10, false);
        this.pk_add_point = _os.read(this.pk_add_point, 11, false);
        this.pk_cur_point = _os.read(this.pk_cur_point, 12, false);
        this.toast_content = _os.readString(13, false);
        this.delay_ts = _os.read(this.delay_ts, 14, false);
    }

    /**
     * The long fields pk_add_point and pk_cur_point sit at tags 11 and 12. The write order follows
     * tag order and must stay matched with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.balance, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.barrage_content != null) {
            _os.write(this.barrage_content, 2);
        }
        _os.write(this.gift_cost, 3);
        _os.write(this.gift_num, 4);
        if (this.nick != null) {
            _os.write(this.nick, 5);
        }
        if (this.face_url != null) {
            _os.write(this.face_url, 6);
        }
        _os.write(this.msg_time, 7);
        _os.write(this.pay_type, 8);
        _os.write(this.cmd_illegal, 9);
        _os.write(this.fg_score, 10);
        _os.write(this.pk_add_point, 11);
        _os.write(this.pk_cur_point, 12);
        if (this.toast_content != null) {
            _os.write(this.toast_content, 13);
        }
        _os.write(this.delay_ts, 14);
    }
}
