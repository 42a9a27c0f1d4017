/*
 * Holds a paged ranking request, with ops_id, start and num at tags 0 to 2 and anchor_id at tag 3.
 * Every field is primitive, so writeTo always emits all four tags, zeros included.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetActOpsRankReq
  extends JceStruct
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
  public void readFrom(JceInputStream input)
  {
    // Each read falls back to the field's current value when its tag is absent.
    ops_id = input.read(ops_id, 0, false);
    start = input.read(start, 1, false);
    num = input.read(num, 2, false);
    anchor_id = input.read(anchor_id, 3, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(ops_id, 0);
    output.write(start, 1);
    output.write(num, 2);
    output.write(anchor_id, 3);
  }
}
