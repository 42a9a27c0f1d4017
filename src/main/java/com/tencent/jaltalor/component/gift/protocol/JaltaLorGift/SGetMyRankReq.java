package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetMyRankReq
  extends g_2
{
  public long anchor_id = 0L;
  public int cycle_type = 0;
  public long uid = 0L;
  
  public SGetMyRankReq() {}
  
  /**
   * The parameter order matches the numbers: anchor_id 0, uid 1, cycle_type 2. All three are
   * primitives and always written.
   */
  public SGetMyRankReq(long anchorId, long userId, int cycleType)
  {
    anchor_id = anchorId;
    uid = userId;
    cycle_type = cycleType;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    anchor_id = input.a(anchor_id, 0, false);
    uid = input.a(uid, 1, false);
    cycle_type = input.a(cycle_type, 2, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    output.a(anchor_id, 0);
    output.a(uid, 1);
    output.a(cycle_type, 2);
  }
}
