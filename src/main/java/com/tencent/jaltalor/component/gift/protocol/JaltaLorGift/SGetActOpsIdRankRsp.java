/*
 * Wraps one SActOpsRankItem as a reply; readFrom and writeTo both use tag 0 for it.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorGift.SActOpsRankItem;

public final class SGetActOpsIdRankRsp
  extends JceStruct
{
  /**
   * Shared template that tells the stream reader which struct type to decode at tag 0; every
   * instance uses this one static object.
   */
  static SActOpsRankItem cache_rank = new SActOpsRankItem();
  public SActOpsRankItem rank = null;
  
  public SGetActOpsIdRankRsp() {}
  
  public SGetActOpsIdRankRsp(SActOpsRankItem rankItem)
  {
    rank = rankItem;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    rank = ((SActOpsRankItem)input.read(cache_rank, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // A null rank is not written, so the output then holds no tags.
    if (rank != null) {
      output.write(rank, 0);
    }
  }
}
