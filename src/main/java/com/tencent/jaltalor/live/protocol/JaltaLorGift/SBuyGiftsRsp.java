/*
 * Models a gift-purchase response as a JCE struct with eleven tagged fields, tags 0 through 10,
 * mixing numeric values with nullable strings. Constructors fill a leading run of fields in tag
 * order. readFrom and writeTo map every field to the same tag and walk them in ascending order.
 * Numeric fields fall back to their current values when a tag is missing on decode, while the
 * strings are read with no fallback.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBuyGiftsRsp extends JceStruct {
    static int cache_pay_type;
    private static final long serialVersionUID = 0;
    /**
     * Starts at -1 rather than 0, so a response decoded without tag 0 into a new object keeps -1
     * and can be told apart from a decoded zero balance.
     */
    public long balance = -1L;
    @androidx.annotation.Nullable
    public String msg = "";
    @androidx.annotation.Nullable
    public String barrage_content = "";
    public int gift_cost = 0;
    public int gift_num = 0;
    @androidx.annotation.Nullable
    public String nick = "";
    @androidx.annotation.Nullable
    public String face_url = "";
    public long msg_time = 0L;
    public int pay_type = 0;
    public int cmd_illegal = 0;
    public int fg_score = 0;

    public SBuyGiftsRsp() {
    }

    public SBuyGiftsRsp(long balance) {
        this.balance = balance;
    }

    public SBuyGiftsRsp(long balance, String msg) {
        this.balance = balance;
        this.msg = msg;
    }

    public SBuyGiftsRsp(long balance, String msg, String barrage_content) {
        this.balance = balance;
        this.msg = msg;
        this.barrage_content = barrage_content;
    }

    public SBuyGiftsRsp(long balance, String msg, String barrage_content, int gift_cost) {
        this.balance = balance;
        this.msg = msg;
        this.barrage_content = barrage_content;
        this.gift_cost = gift_cost;
    }

    public SBuyGiftsRsp(long balance, String msg, String barrage_content, int gift_cost, int gift_num) {
        this.balance = balance;
        this.msg = msg;
        this.barrage_content = barrage_content;
        this.gift_cost = gift_cost;
        this.gift_num = gift_num;
    }

    public SBuyGiftsRsp(long balance, String msg, String barrage_content, int gift_cost, int gift_num, String nick) {
        this.balance = balance;
        this.msg = msg;
        this.barrage_content = barrage_content;
        this.gift_cost = gift_cost;
        this.gift_num = gift_num;
        this.nick = nick;
    }

    public SBuyGiftsRsp(long balance, String msg, String barrage_content, int gift_cost, int gift_num, String nick, String face_url) {
        this.balance = balance;
        this.msg = msg;
        this.barrage_content = barrage_content;
        this.gift_cost = gift_cost;
        this.gift_num = gift_num;
        this.nick = nick;
        this.face_url = face_url;
    }

    public SBuyGiftsRsp(long balance, String msg, String barrage_content, int gift_cost, int gift_num, String nick, String face_url, long msg_time) {
        this.balance = balance;
        this.msg = msg;
        this.barrage_content = barrage_content;
        this.gift_cost = gift_cost;
        this.gift_num = gift_num;
        this.nick = nick;
        this.face_url = face_url;
        this.msg_time = msg_time;
    }

    public SBuyGiftsRsp(long balance, String msg, String barrage_content, int gift_cost, int gift_num, String nick, String face_url, long msg_time, int pay_type) {
        this.balance = balance;
        this.msg = msg;
        this.barrage_content = barrage_content;
        this.gift_cost = gift_cost;
        this.gift_num = gift_num;
        this.nick = nick;
        this.face_url = face_url;
        this.msg_time = msg_time;
        this.pay_type = pay_type;
    }

    public SBuyGiftsRsp(long balance, String msg, String barrage_content, int gift_cost, int gift_num, String nick, String face_url, long msg_time, int pay_type, int cmd_illegal) {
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
    }

    /**
     * The longest constructor sets all eleven fields. A new field needs the next tag after 10,
     * plus matching lines in readFrom and writeTo.
     */
    public SBuyGiftsRsp(long balance, String msg, String barrage_content, int gift_cost, int gift_num, String nick, String face_url, long msg_time, int pay_type, int cmd_illegal, int fg_score) {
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
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Every read uses required false, with the field's current value as fallback for numbers;
        // for example, a stream lacking tag 3 leaves gift_cost at 0 on a new object.
        this.balance = reader.read(this.balance, 0, false);
        // msg, barrage_content, nick and face_url are read without a fallback, so an absent tag
        // does not keep the "" initializer and the field can become null.
        this.msg = reader.readString(1, false);
        this.barrage_content = reader.readString(2, false);
        this.gift_cost = reader.read(this.gift_cost, 3, false);
        this.gift_num = reader.read(this.gift_num, 4, false);
        this.nick = reader.readString(5, false);
        this.face_url = reader.readString(6, false);
        this.msg_time = reader.read(this.msg_time, 7, false);
        this.pay_type = reader.read(this.pay_type, 8, false);
        this.cmd_illegal = reader.read(this.cmd_illegal, 9, false);
        this.fg_score = reader.read(this.fg_score, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // balance is written unconditionally, so even the -1 starting value goes out under tag 0.
        writer.write(this.balance, 0);
        // This null check and those for tags 2, 5 and 6 leave the tag out entirely rather than
        // writing an empty string, and the reader then treats it as missing.
        if (this.msg != null) {
            writer.write(this.msg, 1);
        }

        if (this.barrage_content != null) {
            writer.write(this.barrage_content, 2);
        }

        writer.write(this.gift_cost, 3);
        writer.write(this.gift_num, 4);
        if (this.nick != null) {
            writer.write(this.nick, 5);
        }

        if (this.face_url != null) {
            writer.write(this.face_url, 6);
        }

        // Tags 7 to 10 are always written, so a decoder gets explicit zeros instead of relying on
        // its own defaults.
        writer.write(this.msg_time, 7);
        writer.write(this.pay_type, 8);
        writer.write(this.cmd_illegal, 9);
        writer.write(this.fg_score, 10);
    }
}
