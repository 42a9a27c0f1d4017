/*
 * Carries a gift-purchase callback request as a JCE struct of seven fields, each bound to a fixed
 * tag from 0 to 6. readFrom and writeTo use the same tag for each field, so a value written by one
 * is read back by the other into the same field.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQZoneBuyGiftCallBackReq
   extends JceStruct
{
  public long cost;
  public String gift_id;
  public String sign;
  public String bill_no;
  public int num;
  public long ruin;
  public long suin;

  public SQZoneBuyGiftCallBackReq()
  {
    this.bill_no = "";
    this.gift_id = "";
    this.num = 0;
    this.cost = 0;
    this.suin = 0;
    this.ruin = 0;
    this.sign = "";
  }
  
  @Override
  public void readFrom(JceInputStream jce)
  {
    // Tags stay in step with writeTo (bill_no 0, gift_id 1, num 2, cost 3, suin 4, ruin 5, sign
    // 6); changing one side alone moves a value into the wrong field.
    this.bill_no = jce.readString(0, false);
    this.gift_id = jce.readString(1, false);
    this.num = jce.read(this.num, 2, false);
    this.cost = jce.read(this.cost, 3, false);
    this.suin = jce.read(this.suin, 4, false);
    this.ruin = jce.read(this.ruin, 5, false);
    this.sign = jce.readString(6, false);
  }
  
  @Override
  public void writeTo(JceOutputStream jce)
  {
    // A null string is skipped and its tag is left absent, while the four numeric fields are
    // always written.
    if (this.bill_no != null) {
      jce.write(this.bill_no, 0);
    }
    if (this.gift_id != null) {
      jce.write(this.gift_id, 1);
    }
    jce.write(this.num, 2);
    jce.write(this.cost, 3);
    jce.write(this.suin, 4);
    jce.write(this.ruin, 5);
    if (this.sign != null) {
      jce.write(this.sign, 6);
    }
  }

  public SQZoneBuyGiftCallBackReq(String str_bill_no, String str_gift_id, int int_num, long int_cost, long int_suin, long int_ruin, String str_sign)
  {
    this.bill_no = str_bill_no;
    this.gift_id = str_gift_id;
    this.num = int_num;
    this.cost = int_cost;
    this.suin = int_suin;
    this.ruin = int_ruin;
    this.sign = str_sign;
  }

}
