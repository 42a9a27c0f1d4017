/*
 * Holds one page of a ranking: a list of SRankUserItem entries, a separate my_rank entry and two
 * flags, encoded as JCE tags 0 to 3. The static cache objects serve readFrom as type templates, so
 * the reader knows which element class to build.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SRankItem
   extends JceStruct
{
  /**
   * Seeded with one empty SRankUserItem in the static block, so the decoder can tell the element
   * type of the list.
   */
  static ArrayList<SRankUserItem> cache_list = new ArrayList();
  static SRankUserItem cache_my_rank = new SRankUserItem();

  public boolean in_list;
  public boolean is_end;
  public ArrayList<SRankUserItem> list;
  public SRankUserItem my_rank;

  public SRankItem()
  {
    this.list = null;
    this.my_rank = null;
    this.in_list = false;
    this.is_end = false;
  }
  
  @Override
  public void readFrom(JceInputStream jce)
  {
    this.list = ((ArrayList)jce.read((Object) cache_list, 0, false));
    this.my_rank = ((SRankUserItem)jce.read(cache_my_rank, 1, false));
    this.in_list = jce.read(this.in_list, 2, false);
    this.is_end = jce.read(this.is_end, 3, false);
  }
  
  @Override
  public void writeTo(JceOutputStream jce)
  {
    // The two flags are always written, while a null list or a null my_rank leaves its tag out.
    if (this.list != null) {
      jce.write(this.list, 0);
    }
    if (this.my_rank != null) {
      jce.write(this.my_rank, 1);
    }
    jce.write(this.in_list, 2);
    jce.write(this.is_end, 3);
  }
  
  public SRankItem(ArrayList<SRankUserItem> list, SRankUserItem my_rank, boolean in_list, boolean is_end)
  {
    this.list = list;
    this.my_rank = my_rank;
    this.in_list = in_list;
    this.is_end = is_end;
  }

  static
  {
    SRankUserItem item = new SRankUserItem();
    cache_list.add(item);
  }
}
