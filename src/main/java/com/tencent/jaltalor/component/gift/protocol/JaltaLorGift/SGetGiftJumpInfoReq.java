package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetGiftJumpInfoReq
  extends g_2
{
  public long anchor_id = 0L;
  public int gift_id = 0;
  
  public SGetGiftJumpInfoReq() {}
  
  /**
   * The parameter order matches the numbers: gift_id under 0, anchor_id under 1. Both are always
   * written.
   */
  public SGetGiftJumpInfoReq(int giftId, long anchorId)
  {
    gift_id = giftId;
    anchor_id = anchorId;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    gift_id = input.a(gift_id, 0, false);
    anchor_id = input.a(anchor_id, 1, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    output.a(gift_id, 0);
    output.a(anchor_id, 1);
  }
}
