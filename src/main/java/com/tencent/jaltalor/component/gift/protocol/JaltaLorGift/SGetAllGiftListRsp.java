package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.ArrayList;

public final class SGetAllGiftListRsp
  extends g_2
{
  /**
   * This is seeded with a single SGiftItem in the static block below. It is static, so every
   * instance shares this one list.
   */
  static ArrayList<SGiftItem> cache_list;
  public ArrayList<SGiftItem> list = null;
  public String version = "";
  
  public SGetAllGiftListRsp() {}
  
  public SGetAllGiftListRsp(ArrayList<SGiftItem> giftList, String giftVersion)
  {
    list = giftList;
    version = giftVersion;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    list = ((ArrayList)input.a((Object)cache_list, 0, false));
    version = input.b(1, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // Each field is written only when non-null. list goes under 0 and version under 1, matching
    // readFrom.
    if (list != null) {
      output.a(list, 0);
    }
    if (version != null) {
      output.a(version, 1);
    }
  }
  
  static
  {
    cache_list = new ArrayList();
    SGiftItem item = new SGiftItem();
    cache_list.add(item);
  }
}
