/*
 * Carries a request for a single ranking entry, serialized as a JCE struct with ops_id at tag 0,
 * id_in_rank at tag 1 and use_curr_uid at tag 2.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetActOpsIdRankReq extends JceStruct
{
  public String id_in_rank = "";
  public int ops_id = 0;
  public int use_curr_uid = 0;
  
  public SGetActOpsIdRankReq() {}
  
  public SGetActOpsIdRankReq(int opsId, String idInRank, int useCurrUid)
  {
    ops_id = opsId;
    id_in_rank = idInRank;
    use_curr_uid = useCurrUid;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // Each field's current value is passed as the default, so a missing tag leaves that field
    // unchanged rather than zeroed.
    ops_id = input.read(ops_id, 0, false);
    id_in_rank = input.readString(1, false);
    use_curr_uid = input.read(use_curr_uid, 2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(ops_id, 0);
    // A null id_in_rank is skipped, so tag 1 is then absent from the output.
    if (id_in_rank != null) {
      output.write(id_in_rank, 1);
    }
    output.write(use_curr_uid, 2);
  }
}
