/*
 * Response giving a count, value and name strings, expire_days and expire_ts, and a list of
 * SBarrageCard items under tags 0 to 5. writeTo always emits the primitives and emits the strings
 * and the list only when they are non-null. readFrom reads the same tags in the same ascending
 * order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SUseBarrageCardRsp
  extends JceStruct
{
  static ArrayList<SBarrageCard> cache_barrage_card;
  public ArrayList<SBarrageCard> barrage_card = null;
  public int count = 0;
  public int expire_days = 0;
  public long expire_ts = 0L;
  public String name = "";
  public String value = "";
  
  public SUseBarrageCardRsp() {}
  
  public SUseBarrageCardRsp(int count, String value, String name, int expire_days, long expire_ts, ArrayList<SBarrageCard> barrage_card)
  {
    this.count = count;
    this.value = value;
    this.name = name;
    this.expire_days = expire_days;
    this.expire_ts = expire_ts;
    this.barrage_card = barrage_card;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.count = input.read(this.count, 0, false);
    this.value = input.readString(1, false);
    this.name = input.readString(2, false);
    this.expire_days = input.read(this.expire_days, 3, false);
    this.expire_ts = input.read(this.expire_ts, 4, false);
    // The static sample list is passed so the reader knows tag 5 holds a list whose elements are
    // SBarrageCard structs.
    this.barrage_card = ((ArrayList)input.read((Object)cache_barrage_card, 5, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(this.count, 0);
    if (this.value != null) {
      output.write(this.value, 1);
    }
    if (this.name != null) {
      output.write(this.name, 2);
    }
    // expire_days and expire_ts are primitives and are always written, so zero goes on the wire as
    // an actual value.
    output.write(this.expire_days, 3);
    output.write(this.expire_ts, 4);
    if (this.barrage_card != null) {
      output.write(this.barrage_card, 5);
    }
  }
  
  static
  {
    // One sample element is needed because the element type cannot be recovered from an empty list
    // at runtime.
    SBarrageCard card = new SBarrageCard();
    cache_barrage_card = new ArrayList();
    cache_barrage_card.add(card);
  }
}
