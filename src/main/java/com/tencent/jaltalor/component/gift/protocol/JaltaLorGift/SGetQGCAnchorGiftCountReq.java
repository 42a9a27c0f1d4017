package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetQGCAnchorGiftCountReq
  extends g_2
{
  /**
   * This is the only field, under number 0. It is always written, and is 0 if never set.
   */
  public int tt = 0;
  
  public SGetQGCAnchorGiftCountReq() {}
  
  public SGetQGCAnchorGiftCountReq(int ttValue)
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
