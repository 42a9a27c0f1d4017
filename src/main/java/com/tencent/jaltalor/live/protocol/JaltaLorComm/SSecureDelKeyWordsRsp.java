/*
 * Wraps a single list of strings under tag 0 for JCE serialization, mirroring the delete request's
 * layout, and omits the tag on write when the list is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSecureDelKeyWordsRsp
  extends JceStruct
{
  /**
   * A shared static sample list whose single empty string tells input.read to decode tag 0 as a
   * list of strings.
   */
  static ArrayList<String> cache_vecFailKeywords;
  public ArrayList<String> vecFailKeywords = null;
  
  static
  {
    ArrayList<String> list = new ArrayList<>();
    cache_vecFailKeywords = list;
    list.add("");
  }
  
  public SSecureDelKeyWordsRsp() {}
  
  public SSecureDelKeyWordsRsp(ArrayList<String> vecFailKeywords)
  {
    this.vecFailKeywords = vecFailKeywords;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // The field is overwritten by whatever input.read returns, so any list it held before reading
    // is not kept as a fallback.
    this.vecFailKeywords = ((ArrayList)input.read((Object)cache_vecFailKeywords, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.vecFailKeywords != null) {
      output.write(this.vecFailKeywords, 0);
    }
  }
}
