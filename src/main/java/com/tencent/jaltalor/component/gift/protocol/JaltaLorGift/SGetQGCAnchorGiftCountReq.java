/*
 * Request with one int field tt at tag 0, which is written even when it is 0.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetQGCAnchorGiftCountReq
  extends JceStruct
{
  public int tt = 0;
  
  public SGetQGCAnchorGiftCountReq() {}
  
  public SGetQGCAnchorGiftCountReq(int ttValue)
  {
    tt = ttValue;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // A missing tag 0 leaves tt unchanged.
    tt = input.read(tt, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(tt, 0);
  }
}
