/*
 * Describes one recharge option as a JCE struct of nine fields on tags 0 to 8: a double money, an
 * int ecoin, an int product_type, a boolean and five strings. readFrom and writeTo use the same
 * tag for each field.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRechargeItem
   extends JceStruct
{
  public double money;
  public int ecoin;
  public String product_id;
  public String pay_item;
  public boolean is_deposit_game_coin;
  public int product_type;
  public String zone_id;
  public String var_item;
  public String unit;

  public SRechargeItem()
  {
    this.money = 0.0D;
    this.ecoin = 0;
    this.product_id = "";
    this.pay_item = "";
    // Unlike the other fields, these two have non-zero defaults: is_deposit_game_coin starts true
    // and zone_id starts as the string "1".
    this.is_deposit_game_coin = true;
    this.product_type = 0;
    this.zone_id = "1";

    this.var_item = "";
    this.unit = "";
  }
  
  @Override
  public void readFrom(JceInputStream jce)
  {
    // Every tag is optional, and an absent scalar keeps the value passed in, which after the
    // no-arg constructor is the default set above.
    this.money = jce.read(this.money, 0, false);
    this.ecoin = jce.read(this.ecoin, 1, false);
    this.product_id = jce.readString(2, false);
    this.pay_item = jce.readString(3, false);
    this.is_deposit_game_coin = jce.read(this.is_deposit_game_coin, 4, false);
    this.product_type = jce.read(this.product_type, 5, false);
    this.zone_id = jce.readString(6, false);

    this.var_item = jce.readString(7, false);
    this.unit = jce.readString(8, false);
  }
  
  @Override
  public void writeTo(JceOutputStream jce)
  {
    jce.write(this.money, 0);
    jce.write(this.ecoin, 1);
    // A null string leaves its tag out, while money, ecoin, the boolean and product_type are
    // always written.
    if (this.product_id != null) {
      jce.write(this.product_id, 2);
    }
    if (this.pay_item != null) {
      jce.write(this.pay_item, 3);
    }
    jce.write(this.is_deposit_game_coin, 4);
    jce.write(this.product_type, 5);
    if (this.zone_id != null) {
      jce.write(this.zone_id, 6);
    }
    if (this.var_item != null) {
      jce.write(this.var_item, 7);
    }
    if (this.unit != null) {
      jce.write(this.unit, 8);
    }
  }
  
  /**
   * Sets all nine fields directly and applies none of the no-arg defaults, so any null string
   * passed here is later skipped by writeTo.
   */
  public SRechargeItem(double money, int ecoin, String product_id, String pay_item, boolean is_deposit_game_coin, int product_type, String zone_id, String var_item, String unit)
  {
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
