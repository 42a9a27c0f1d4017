package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Each field is bound to a fixed number, 0 to 2. readFrom and writeTo must use the same number for
 * a field.
 */
public final class SGetActOpsIdRankReq extends g_2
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
  public void readFrom(e_2 input)
  {
    ops_id = input.a(ops_id, 0, false);
    id_in_rank = input.b(1, false);
    use_curr_uid = input.a(use_curr_uid, 2, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    output.a(ops_id, 0);
    // A null id_in_rank is left out. The two int fields are always written.
    if (id_in_rank != null) {
      output.a(id_in_rank, 1);
    }
    output.a(use_curr_uid, 2);
  }
}
