package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetMyRankRsp
  extends g_2
{
  /**
   * Both fields default to 0 and are always written, under numbers 0 and 1.
   */
  public long rank = 0L;
  public long value = 0L;
  
  public SGetMyRankRsp() {}
  
  public SGetMyRankRsp(long myRank, long myValue)
  {
    rank = myRank;
    value = myValue;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    rank = input.a(rank, 0, false);
    value = input.a(value, 1, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    output.a(rank, 0);
    output.a(value, 1);
  }
}
