package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetGiftListReq
  extends g_2
{
  public long anchor_id = 0L;
  public String channel_id = "";
  public int tt = 0;
  public String version = "";
  
  public SGetGiftListReq() {}
  
  /**
   * The parameters follow number order: tt 0, version 1, channel_id 2, anchor_id 3.
   */
  public SGetGiftListReq(int ttValue, String giftVersion, String channelId, long anchorId)
  {
    tt = ttValue;
    version = giftVersion;
    channel_id = channelId;
    anchor_id = anchorId;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    tt = input.a(tt, 0, false);
    version = input.b(1, false);
    channel_id = input.b(2, false);
    anchor_id = input.a(anchor_id, 3, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    output.a(tt, 0);
    // The two strings are skipped when null. tt and anchor_id are always written.
    if (version != null) {
      output.a(version, 1);
    }
    if (channel_id != null) {
      output.a(channel_id, 2);
    }
    output.a(anchor_id, 3);
  }
}
