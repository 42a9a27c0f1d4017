package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Fields use numbers 0 to 3 in the order ops_id, start, num, anchor_id. The constructor's
 * parameters follow the same order.
 */
public final class SGetActOpsRankReq
  extends g_2
{
  public long anchor_id = 0L;
  public int num = 0;
  public int ops_id = 0;
  public int start = 0;
  
  public SGetActOpsRankReq() {}
  
  public SGetActOpsRankReq(int opsId, int startIndex, int count, long anchorId)
  {
    ops_id = opsId;
    start = startIndex;
    num = count;
    anchor_id = anchorId;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    ops_id = input.a(ops_id, 0, false);
    start = input.a(start, 1, false);
    num = input.a(num, 2, false);
    anchor_id = input.a(anchor_id, 3, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // All four fields are primitives, so every one is always written and none can be left out.
    output.a(ops_id, 0);
    output.a(start, 1);
    output.a(num, 2);
    output.a(anchor_id, 3);
  }
}
