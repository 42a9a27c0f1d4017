package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetBalanceReq
  extends g_2
{
  /**
   * This is the only field, sent under number 0. It is a primitive, so it is always written.
   */
  public int tt = 0;
  
  public SGetBalanceReq() {}
  
  public SGetBalanceReq(int ttValue)
  {
    tt = ttValue;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    tt = input.a(tt, 0, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    output.a(tt, 0);
  }
}
