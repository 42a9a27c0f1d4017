/*
 * Requests the full gift list, sending only a version string at tag 0.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAllGiftListReq
  extends JceStruct
{
  public String version = "";
  
  public SGetAllGiftListReq() {}
  
  public SGetAllGiftListReq(String giftVersion)
  {
    version = giftVersion;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    version = input.readString(0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // A null version is omitted, so the output then holds no tags at all.
    if (version != null) {
      output.write(version, 0);
    }
  }
}
