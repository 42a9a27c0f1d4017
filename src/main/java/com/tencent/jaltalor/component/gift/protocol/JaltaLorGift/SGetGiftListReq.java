/*
 * Gift list request carrying tt, a version string, a channel_id string and anchor_id at tags 0 to
 * 3.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGiftListReq
  extends JceStruct
{
  public long anchor_id = 0L;
  public String channel_id = "";
  public int tt = 0;
  public String version = "";
  
  public SGetGiftListReq() {}
  
  public SGetGiftListReq(int ttValue, String giftVersion, String channelId, long anchorId)
  {
    tt = ttValue;
    version = giftVersion;
    channel_id = channelId;
    anchor_id = anchorId;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    tt = input.read(tt, 0, false);
    version = input.readString(1, false);
    channel_id = input.readString(2, false);
    anchor_id = input.read(anchor_id, 3, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(tt, 0);
    // Strings are written only when non-null, while tt and anchor_id are always written; because
    // every default is non-null, a fresh request writes all four tags.
    if (version != null) {
      output.write(version, 1);
    }
    if (channel_id != null) {
      output.write(channel_id, 2);
    }
    output.write(anchor_id, 3);
  }
}
