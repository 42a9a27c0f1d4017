/*
 * Reply carrying a rank at tag 0 and a value at tag 1, both longs that default to 0.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyRankRsp
  extends JceStruct
{
  public long rank = 0L;
  public long value = 0L;
  
  public SGetMyRankRsp() {}
  
  public SGetMyRankRsp(long myRank, long myValue)
  {
    rank = myRank;
    value = myValue;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // An absent tag keeps the current value, so a fresh object that reads an empty stream reports
    // rank 0 and value 0.
    rank = input.read(rank, 0, false);
    value = input.read(value, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(rank, 0);
    output.write(value, 1);
  }
}
