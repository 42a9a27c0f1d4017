/*
 * Response carrying a string field named empty, an int speak_interval, a long uid and an optional
 * barrage item under tags 0 to 3. readFrom and writeTo keep the same tag for each field and the
 * same ascending order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSendBarrageRsp
  extends JceStruct
{
  static SBarrageItem cache_barrage_msg = new SBarrageItem();
  public SBarrageItem barrage_msg = null;
  public String empty = "";
  public int speak_interval = 0;
  public long uid = 0L;
  
  public SSendBarrageRsp() {}
  
  public SSendBarrageRsp(String empty, int speak_interval, long uid, SBarrageItem barrage_msg)
  {
    this.empty = empty;
    this.speak_interval = speak_interval;
    this.uid = uid;
    this.barrage_msg = barrage_msg;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.empty = input.readString(0, false);
    this.speak_interval = input.read(this.speak_interval, 1, false);
    this.uid = input.read(this.uid, 2, false);
    // cache_barrage_msg gives the reader the struct type to decode at tag 3.
    this.barrage_msg = ((SBarrageItem)input.read(cache_barrage_msg, 3, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.empty != null) {
      output.write(this.empty, 0);
    }
    // speak_interval and uid are primitives, so they are always written, even when zero; only the
    // string and the nested item can be omitted.
    output.write(this.speak_interval, 1);
    output.write(this.uid, 2);
    if (this.barrage_msg != null) {
      output.write(this.barrage_msg, 3);
    }
  }
}
