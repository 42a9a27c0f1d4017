/*
 * Balance reply holding one long at tag 0.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBalanceRsp
  extends JceStruct
{
  /**
   * Starts at -1, so a fresh object that reads a stream with no tag 0 reports -1 rather than 0.
   */
  public long balance = -1L;
  
  public SGetBalanceRsp() {}
  
  public SGetBalanceRsp(long balanceValue)
  {
    balance = balanceValue;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    balance = input.read(balance, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(balance, 0);
  }
}
