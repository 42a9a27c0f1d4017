/*
 * Balance request with a single int field tt at tag 0, which is always written even when it is
 * zero.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBalanceReq
  extends JceStruct
{
  public int tt = 0;
  
  public SGetBalanceReq() {}
  
  public SGetBalanceReq(int ttValue)
  {
    tt = ttValue;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // When tag 0 is absent, tt keeps its current value.
    tt = input.read(tt, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(tt, 0);
  }
}
