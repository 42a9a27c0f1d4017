/*
 * Reply carrying a list of QGCAnchorGiftCountItem at tag 0. The static block seeds cache_list with
 * one item, so the JCE reader can tell the type of each list element.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import com.tencent.jaltalor.live.protocol.JaltaLorGift.QGCAnchorGiftCountItem;

public final class SGetQGCAnchorGiftCountRsp
  extends JceStruct
{
  static ArrayList<QGCAnchorGiftCountItem> cache_list;
  public ArrayList<QGCAnchorGiftCountItem> list = null;
  
  public SGetQGCAnchorGiftCountRsp() {}
  
  public SGetQGCAnchorGiftCountRsp(ArrayList<QGCAnchorGiftCountItem> countList)
  {
    list = countList;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    list = ((ArrayList)input.read((Object)cache_list, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // A null list is not written, which leaves tag 0 absent.
    if (list != null) {
      output.write(list, 0);
    }
  }
  
  static
  {
    cache_list = new ArrayList();
    QGCAnchorGiftCountItem item = new QGCAnchorGiftCountItem();
    cache_list.add(item);
  }
}
