/*
 * Requests the gift panel banner for a gift, sending gift_id at tag 0 and anchor_id at tag 1.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGiftPanelBannerInfoReq
  extends JceStruct
{
  public long anchor_id = 0L;
  public int gift_id = 0;
  
  public SGetGiftPanelBannerInfoReq() {}
  
  public SGetGiftPanelBannerInfoReq(int giftId, long anchorId)
  {
    gift_id = giftId;
    anchor_id = anchorId;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // A missing tag leaves the corresponding field at its current value.
    gift_id = input.read(gift_id, 0, false);
    anchor_id = input.read(anchor_id, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(gift_id, 0);
    output.write(anchor_id, 1);
  }
}
