/*
 * Asks for one user's rank, sending anchor_id at tag 0, uid at tag 1 and cycle_type at tag 2; all
 * are primitives and are written on every call.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyRankReq
  extends JceStruct
{
  public long anchor_id = 0L;
  public int cycle_type = 0;
  public long uid = 0L;
  
  public SGetMyRankReq() {}
  
  public SGetMyRankReq(long anchorId, long userId, int cycleType)
  {
    anchor_id = anchorId;
    uid = userId;
    cycle_type = cycleType;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // The constructor, readFrom and writeTo all use the same order: anchor_id, then uid, then
    // cycle_type.
    anchor_id = input.read(anchor_id, 0, false);
    uid = input.read(uid, 1, false);
    cycle_type = input.read(cycle_type, 2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(anchor_id, 0);
    output.write(uid, 1);
    output.write(cycle_type, 2);
  }
}
