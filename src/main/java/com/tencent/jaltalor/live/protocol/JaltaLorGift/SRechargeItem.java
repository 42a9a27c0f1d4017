/*
 * Recharge offer struct with nine fields at Jce tags 0 to 8, mixing double, int, boolean and
 * string values. readFrom and writeTo walk the tags in the same order and must stay aligned. The
 * nine constructors that take arguments each set one more field, in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRechargeItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public double money = 0;
    public int ecoin = 0;
    @Nullable
    public String product_id = "";
    @Nullable
    public String pay_item = "";
    /**
     * Defaults to true, so a struct read from a stream that lacks tag 4 keeps true rather than
     * false.
     */
    public boolean is_deposit_game_coin = true;
    public int product_type = 0;
    /**
     * The "1" initializer holds for objects built by any constructor with fewer than seven
     * arguments. It lasts only until readFrom, which assigns readString's result for tag 6 instead
     * of using this value as a fallback.
     */
    @Nullable
    public String zone_id = "1";
    @Nullable
    public String var_item = "";
    @Nullable
    public String unit = "";

    public SRechargeItem() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // money is read first, as a double under tag 0; numeric and boolean reads fall back to the
        // current field value when their tag is absent.
        this.money = jceInputStream.read(this.money, 0, false);
        this.ecoin = jceInputStream.read(this.ecoin, 1, false);
        // String tags 2, 3, 6, 7 and 8 take readString's result directly, hence the nullable
        // marks.
        this.product_id = jceInputStream.readString(2, false);
        this.pay_item = jceInputStream.readString(3, false);
        this.is_deposit_game_coin = jceInputStream.read(this.is_deposit_game_coin, 4, false);
        this.product_type = jceInputStream.read(this.product_type, 5, false);
        this.zone_id = jceInputStream.readString(6, false);
        this.var_item = jceInputStream.readString(7, false);
        this.unit = jceInputStream.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // money, ecoin, is_deposit_game_coin and product_type are always written, and each string
        // is written only when it is non-null.
        jceOutputStream.write(this.money, 0);
        jceOutputStream.write(this.ecoin, 1);
        String str = this.product_id;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        str = this.pay_item;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
        jceOutputStream.write(this.is_deposit_game_coin, 4);
        jceOutputStream.write(this.product_type, 5);
        // A null zone_id drops tag 6 entirely rather than writing the "1" default.
        str = this.zone_id;
        if (str != null) {
            jceOutputStream.write(str, 6);
        }
        str = this.var_item;
        if (str != null) {
            jceOutputStream.write(str, 7);
        }
        str = this.unit;
        if (str != null) {
            jceOutputStream.write(str, 8);
        }
    }

    /**
     * Fields beyond those passed keep their initializers, so new SRechargeItem(6.0, 60) yields
     * product_id "", is_deposit_game_coin true, product_type 0 and zone_id "1".
     */
    public SRechargeItem(double money) {
        this.money = money;
    }

    public SRechargeItem(double money, int ecoin) {
        this.money = money;
        this.ecoin = ecoin;
    }

    public SRechargeItem(double money, int ecoin, String product_id) {
        this.money = money;
        this.ecoin = ecoin;
        this.product_id = product_id;
    }

    public SRechargeItem(double money, int ecoin, String product_id, String pay_item) {
        this.money = money;
        this.ecoin = ecoin;
        this.product_id = product_id;
        this.pay_item = pay_item;
    }

    public SRechargeItem(double money, int ecoin, String product_id, String pay_item, boolean is_deposit_game_coin) {
        this.money = money;
        this.ecoin = ecoin;
        this.product_id = product_id;
        this.pay_item = pay_item;
        this.is_deposit_game_coin = is_deposit_game_coin;
    }

    public SRechargeItem(double money, int ecoin, String product_id, String pay_item, boolean is_deposit_game_coin, int product_type) {
        this.money = money;
        this.ecoin = ecoin;
        this.product_id = product_id;
        this.pay_item = pay_item;
        this.is_deposit_game_coin = is_deposit_game_coin;
        this.product_type = product_type;
    }

    /**
     * From this constructor on, zone_id comes from the caller, so passing null replaces the "1"
     * default and later omits tag 6.
     */
    public SRechargeItem(double money, int ecoin, String product_id, String pay_item, boolean is_deposit_game_coin, int product_type, String zone_id) {
        this.money = money;
        this.ecoin = ecoin;
        this.product_id = product_id;
        this.pay_item = pay_item;
        this.is_deposit_game_coin = is_deposit_game_coin;
        this.product_type = product_type;
        this.zone_id = zone_id;
    }

    public SRechargeItem(double money, int ecoin, String product_id, String pay_item, boolean is_deposit_game_coin, int product_type, String zone_id, String var_item) {
        this.money = money;
        this.ecoin = ecoin;
        this.product_id = product_id;
        this.pay_item = pay_item;
        this.is_deposit_game_coin = is_deposit_game_coin;
        this.product_type = product_type;
        this.zone_id = zone_id;
        this.var_item = var_item;
    }

    public SRechargeItem(double money, int ecoin, String product_id, String pay_item, boolean is_deposit_game_coin, int product_type, String zone_id, String var_item, String unit) {
        this.money = money;
        this.ecoin = ecoin;
        this.product_id = product_id;
        this.pay_item = pay_item;
        this.is_deposit_game_coin = is_deposit_game_coin;
        this.product_type = product_type;
        this.zone_id = zone_id;
        this.var_item = var_item;
        this.unit = unit;
    }
}
