package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SRechargeItem
   extends g_2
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

  /**
   * Two defaults are not zero: is_deposit_game_coin starts true and zone_id starts as "1".
   */
  public SRechargeItem()
  {
    this.money = 0.0D;
    this.ecoin = 0;
    this.product_id = "";
    this.pay_item = "";
    this.is_deposit_game_coin = true;
    this.product_type = 0;
    this.zone_id = "1";

    this.var_item = "";
    this.unit = "";
  }
  
  /**
   * Unlike the primitive fields, the read of zone_id takes only its number and not its current
   * value.
   */
  @Override
  public void readFrom(e_2 jce)
  {
    this.money = jce.a(this.money, 0, false);
    this.ecoin = jce.a(this.ecoin, 1, false);
    this.product_id = jce.b(2, false);
    this.pay_item = jce.b(3, false);
    this.is_deposit_game_coin = jce.a(this.is_deposit_game_coin, 4, false);
    this.product_type = jce.a(this.product_type, 5, false);
    this.zone_id = jce.b(6, false);

    this.var_item = jce.b(7, false);
    this.unit = jce.b(8, false);
  }
  
  /**
   * money, ecoin, the flag and product_type are always written. The five strings are written only
   * when non-null.
   */
  @Override
  public void writeTo(f_2 jce)
  {
    jce.a(this.money, 0);
    jce.a(this.ecoin, 1);
    if (this.product_id != null) {
      jce.a(this.product_id, 2);
    }
    if (this.pay_item != null) {
      jce.a(this.pay_item, 3);
    }
    jce.a(this.is_deposit_game_coin, 4);
    jce.a(this.product_type, 5);
    if (this.zone_id != null) {
      jce.a(this.zone_id, 6);
    }
    if (this.var_item != null) {
      jce.a(this.var_item, 7);
    }
    if (this.unit != null) {
      jce.a(this.unit, 8);
    }
  }
  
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
