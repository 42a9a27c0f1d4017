/*
 * Carries a list of strings under tag 0 and an integer under tag 1 through JCE serialization,
 * reading the list by means of a shared sample of its element type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSecureQueryKeyWordsRsp
  extends JceStruct
{
  /**
   * A static one-element sample that readFrom passes to input.read so it decodes tag 0 as strings;
   * every instance shares it.
   */
  static ArrayList<String> cache_vecKeywords;
  public int iSliceFlag = 0;
  public ArrayList<String> vecKeywords = null;
  
  static
  {
    ArrayList<String> list = new ArrayList<>();
    cache_vecKeywords = list;
    list.add("");
  }
  
  public SSecureQueryKeyWordsRsp() {}
  
  public SSecureQueryKeyWordsRsp(ArrayList<String> vecKeywords, int iSliceFlag)
  {
    this.vecKeywords = vecKeywords;
    this.iSliceFlag = iSliceFlag;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // The list is read by a sample rather than by the current field, so its previous contents are
    // replaced, while iSliceFlag on the next line keeps its current value if tag 1 is missing.
    this.vecKeywords = ((ArrayList)input.read((Object)cache_vecKeywords, 0, false));
    this.iSliceFlag = input.read(this.iSliceFlag, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.vecKeywords != null) {
      output.write(this.vecKeywords, 0);
    }
    // Written even when vecKeywords is null, so a reply without a list still carries tag 1.
    output.write(this.iSliceFlag, 1);
  }
}
