package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetActOpsIdRankRsp
  extends g_2
{
  /**
   * This is static, so every instance shares it. It is only passed into the read at number 0.
   */
  static SActOpsRankItem cache_rank = new SActOpsRankItem();
  public SActOpsRankItem rank = null;
  
  public SGetActOpsIdRankRsp() {}
  
  public SGetActOpsIdRankRsp(SActOpsRankItem rankItem)
  {
    rank = rankItem;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    rank = ((SActOpsRankItem)input.b(cache_rank, 0, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // A null rank writes nothing, so the field is absent from the output.
    if (rank != null) {
      output.a(rank, 0);
    }
  }
}
