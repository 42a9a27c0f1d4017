/*
 * Wraps a single list of strings under tag 0 for JCE serialization, and leaves the tag out of the
 * output when the list is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSecureDelKeyWordsReq
  extends JceStruct
{
  /**
   * A static one-element list that readFrom passes to input.read as a sample of the element type,
   * telling it that tag 0 holds strings; this one list is shared by every instance.
   */
  static ArrayList<String> cache_vecDelKeywords;
  public ArrayList<String> vecDelKeywords = null;
  
  static
  {
    ArrayList<String> list = new ArrayList<>();
    cache_vecDelKeywords = list;
    list.add("");
  }
  
  public SSecureDelKeyWordsReq() {}
  
  public SSecureDelKeyWordsReq(ArrayList<String> vecDelKeywords)
  {
    this.vecDelKeywords = vecDelKeywords;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // The decoded result replaces the field outright, and because the sample is passed instead of
    // the current field, the field's earlier contents are not used as a fallback.
    this.vecDelKeywords = ((ArrayList)input.read((Object)cache_vecDelKeywords, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.vecDelKeywords != null) {
      output.write(this.vecDelKeywords, 0);
    }
  }
}
