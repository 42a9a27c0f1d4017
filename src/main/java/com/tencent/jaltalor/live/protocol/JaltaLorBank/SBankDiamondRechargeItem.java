/*
 * Encodes one recharge entry as a JCE struct of ten tagged fields, 0 through 9: a double rmb, an
 * int diamond, product_id and pay_item strings, a boolean flag, an int product_type and four more
 * strings. Primitive fields are always written and strings only when non-null, and readFrom reads
 * the same tags in the same order. Instances travel inside the recharge_list of SBankDiamondInfo.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankDiamondRechargeItem extends JceStruct {
    public double rmb;
    public int diamond;
    public String product_id;
    public String pay_item;
    public boolean is_deposit_game_coin;
    public int product_type;
    public String zone_id;
    public String var_item;
    public String unit;
    public String image;

    public SBankDiamondRechargeItem() {
        this.rmb = 0.0;
        this.diamond = 0;
        this.product_id = "";
        this.pay_item = "";
        // is_deposit_game_coin defaults to true rather than false, and zone_id to the string "1".
        // Because the boolean read passes its current value as the fallback, an item decoded
        // without tag 4 reports true.
        this.is_deposit_game_coin = true;
        this.product_type = 0;
        this.zone_id = "1";
        this.var_item = "";
        this.unit = "";
        this.image = "";
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.rmb = tafInputStream.read(this.rmb, 0, false);
        this.diamond = tafInputStream.read(this.diamond, 1, false);
        this.product_id = tafInputStream.readString(2, false);
        this.pay_item = tafInputStream.readString(3, false);
        this.is_deposit_game_coin = tafInputStream.read(this.is_deposit_game_coin, 4, false);
        this.product_type = tafInputStream.read(this.product_type, 5, false);
        this.zone_id = tafInputStream.readString(6, false);
        this.var_item = tafInputStream.readString(7, false);
        this.unit = tafInputStream.readString(8, false);
        this.image = tafInputStream.readString(9, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        tafOutputStream.write(this.rmb, 0);
        tafOutputStream.write(this.diamond, 1);
        if (this.product_id != null) {
            tafOutputStream.write(this.product_id, 2);
        }
        if (this.pay_item != null) {
            tafOutputStream.write(this.pay_item, 3);
        }
        // The boolean and product_type are always written, so tags 4 and 5 are present even when
        // they hold their defaults.
        tafOutputStream.write(this.is_deposit_game_coin, 4);
        tafOutputStream.write(this.product_type, 5);
        if (this.zone_id != null) {
            tafOutputStream.write(this.zone_id, 6);
        }
        if (this.var_item != null) {
            tafOutputStream.write(this.var_item, 7);
        }
        if (this.unit != null) {
            tafOutputStream.write(this.unit, 8);
        }
        if (this.image != null) {
            tafOutputStream.write(this.image, 9);
        }
    }

    /**
     * The defaults assigned first, including true and "1", are all overwritten by the arguments,
     * so they matter only for the no-argument constructor. A null string argument makes writeTo
     * skip that tag.
     */
    public SBankDiamondRechargeItem(final double rmb, final int diamond, final String product_id, final String pay_item, final boolean is_deposit_game_coin, final int product_type, final String zone_id, final String var_item, final String unit, final String image) {
        this.rmb = 0.0;
        this.diamond = 0;
        this.product_id = "";
        this.pay_item = "";
        this.is_deposit_game_coin = true;
        this.product_type = 0;
        this.zone_id = "1";
        this.var_item = "";
        this.unit = "";
        this.image = "";
        this.rmb = rmb;
        this.diamond = diamond;
        this.product_id = product_id;
        this.pay_item = pay_item;
        this.is_deposit_game_coin = is_deposit_game_coin;
        this.product_type = product_type;
        this.zone_id = zone_id;
        this.var_item = var_item;
        this.unit = unit;
        this.image = image;
    }
}
