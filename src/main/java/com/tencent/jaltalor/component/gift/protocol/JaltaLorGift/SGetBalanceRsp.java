package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetBalanceRsp
  extends g_2
{
  /**
   * This starts at -1 rather than 0, so a balance that was never set differs from a zero balance.
   */
  public long balance = -1L;
  
  public SGetBalanceRsp() {}
  
  public SGetBalanceRsp(long balanceValue)
  {
    balance = balanceValue;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    balance = input.a(balance, 0, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    output.a(balance, 0);
  }
}
