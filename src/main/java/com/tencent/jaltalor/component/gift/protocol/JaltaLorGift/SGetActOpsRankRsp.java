/*
 * Carries a page of ranking items at tag 0, an is_end flag at tag 1 and the caller's own item at
 * tag 2. Static templates built at class load tell the JCE reader the list element type and the
 * struct type. readFrom takes the tags in the same order that writeTo emits them.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import com.tencent.jaltalor.live.protocol.JaltaLorGift.SActOpsRankItem;

public final class SGetActOpsRankRsp
  extends JceStruct
{
  /**
   * Filled in the static block with one item, so the reader can learn the element type of the
   * list.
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
  public void readFrom(JceInputStream input)
  {
    rank = ((ArrayList)input.read((Object)cache_rank, 0, false));
    is_end = input.read(is_end, 1, false);
    my_item = ((SActOpsRankItem)input.read(cache_my_item, 2, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // A null rank or my_item is left out of the stream, while is_end is always written.
    if (rank != null) {
      output.write(rank, 0);
    }
    output.write(is_end, 1);
    if (my_item != null) {
      output.write(my_item, 2);
    }
  }
  
  static
  {
    cache_rank = new ArrayList();
    SActOpsRankItem item = new SActOpsRankItem();
    cache_rank.add(item);
  }
}
