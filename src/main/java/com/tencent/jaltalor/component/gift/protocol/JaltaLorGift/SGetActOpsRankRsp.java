package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.ArrayList;

public final class SGetActOpsRankRsp
  extends g_2
{
  /**
   * This holds exactly one item, added in the static block. It is shared by every instance and
   * only passed into the read at number 0.
   */
  static ArrayList<SActOpsRankItem> cache_rank;
  static SActOpsRankItem cache_my_item = new SActOpsRankItem();
  public SActOpsRankItem my_item = null;
  public int is_end = 0;
  public ArrayList<SActOpsRankItem> rank = null;
  
  public SGetActOpsRankRsp() {}
  
  public SGetActOpsRankRsp(ArrayList<SActOpsRankItem> rankList, int isEnd, SActOpsRankItem myItem)
  {
    rank = rankList;
    is_end = isEnd;
    my_item = myItem;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    rank = ((ArrayList)input.a((Object)cache_rank, 0, false));
    is_end = input.a(is_end, 1, false);
    my_item = ((SActOpsRankItem)input.b(cache_my_item, 2, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // rank and my_item are skipped when null. is_end is always written, and is 0 if never set.
    if (rank != null) {
      output.a(rank, 0);
    }
    output.a(is_end, 1);
    if (my_item != null) {
      output.a(my_item, 2);
    }
  }
  
  /**
   * This runs once when the class loads, so cache_rank already holds its one item before any
   * readFrom call.
   */
  static
  {
    cache_rank = new ArrayList();
    SActOpsRankItem item = new SActOpsRankItem();
    cache_rank.add(item);
  }
}
