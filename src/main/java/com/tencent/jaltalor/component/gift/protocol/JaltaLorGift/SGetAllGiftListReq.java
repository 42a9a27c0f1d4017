package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetAllGiftListReq
  extends g_2
{
  public String version = "";
  
  public SGetAllGiftListReq() {}
  
  public SGetAllGiftListReq(String giftVersion)
  {
    version = giftVersion;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    version = input.b(0, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // version starts as "" but may be set to null. A null version is left out of the output.
    if (version != null) {
      output.a(version, 0);
    }
  }
}
