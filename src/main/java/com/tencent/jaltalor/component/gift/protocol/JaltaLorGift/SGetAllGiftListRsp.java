/*
 * Returns the full gift list at tag 0, with its version string at tag 1. The static block gives
 * cache_list one SGiftItem, so the JCE reader knows the element type of the list before readFrom
 * runs.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGetAllGiftListRsp
  extends JceStruct
{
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
  public void readFrom(JceInputStream input)
  {
    list = ((ArrayList)input.read((Object)cache_list, 0, false));
    version = input.readString(1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // Each object field is written only when it is non-null; a reply with both fields null writes
    // nothing.
    if (list != null) {
      output.write(list, 0);
    }
    if (version != null) {
      output.write(version, 1);
    }
  }
  
  static
  {
    cache_list = new ArrayList();
    SGiftItem item = new SGiftItem();
    cache_list.add(item);
  }
}
