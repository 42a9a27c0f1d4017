/*
 * Request naming a card by a string card_code and an int card_id, plus an int use_scene, under
 * tags 0, 1 and 2.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUseBarrageCardReq
  extends JceStruct
{
  public String card_code = "";
  public int card_id = 0;
  public int use_scene = 0;
  
  public SUseBarrageCardReq() {}
  
  public SUseBarrageCardReq(String card_code, int card_id, int use_scene)
  {
    this.card_code = card_code;
    this.card_id = card_id;
    this.use_scene = use_scene;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.card_code = input.readString(0, false);
    // A missing int tag leaves card_id or use_scene at its current value, because that value is
    // passed as the read fallback.
    this.card_id = input.read(this.card_id, 1, false);
    this.use_scene = input.read(this.use_scene, 2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.card_code != null) {
      output.write(this.card_code, 0);
    }
    // The ints are written unconditionally, so a zero card_id or use_scene is still sent as a real
    // value.
    output.write(this.card_id, 1);
    output.write(this.use_scene, 2);
  }
}
