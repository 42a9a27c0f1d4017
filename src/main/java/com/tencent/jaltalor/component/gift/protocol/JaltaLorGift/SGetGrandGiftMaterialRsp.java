/*
 * Reply with a version string at tag 0 and a list of SGrandGiftMaterial at tag 1. The static block
 * fills cache_vec_gift with one element, so the reader knows the list holds SGrandGiftMaterial.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGetGrandGiftMaterialRsp
  extends JceStruct
{
  static ArrayList<SGrandGiftMaterial> cache_vec_gift;
  public ArrayList<SGrandGiftMaterial> vec_gift = null;
  public String version = "";
  
  public SGetGrandGiftMaterialRsp() {}
  
  public SGetGrandGiftMaterialRsp(String materialVersion, ArrayList<SGrandGiftMaterial> giftList)
  {
    version = materialVersion;
    vec_gift = giftList;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    version = input.readString(0, false);
    vec_gift = ((ArrayList)input.read((Object)cache_vec_gift, 1, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // Either field is omitted when null; with both fields null, the output is empty.
    if (version != null) {
      output.write(version, 0);
    }
    if (vec_gift != null) {
      output.write(vec_gift, 1);
    }
  }
  
  static
  {
    cache_vec_gift = new ArrayList();
    SGrandGiftMaterial material = new SGrandGiftMaterial();
    cache_vec_gift.add(material);
  }
}
