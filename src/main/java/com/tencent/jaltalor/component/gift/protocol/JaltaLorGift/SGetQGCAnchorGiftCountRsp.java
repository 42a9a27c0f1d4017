package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.ArrayList;

public final class SGetQGCAnchorGiftCountRsp
  extends g_2
{
  /**
   * This holds one item added in the static block. It is static, so instances share it, and it is
   * passed into the read at number 0.
   */
  static ArrayList<QGCAnchorGiftCountItem> cache_list;
  public ArrayList<QGCAnchorGiftCountItem> list = null;
  
  public SGetQGCAnchorGiftCountRsp() {}
  
  public SGetQGCAnchorGiftCountRsp(ArrayList<QGCAnchorGiftCountItem> countList)
  {
    list = countList;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    list = ((ArrayList)input.a((Object)cache_list, 0, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // A null list is left out rather than written as empty.
    if (list != null) {
      output.a(list, 0);
    }
  }
  
  static
  {
    cache_list = new ArrayList();
    QGCAnchorGiftCountItem item = new QGCAnchorGiftCountItem();
    cache_list.add(item);
  }
}
