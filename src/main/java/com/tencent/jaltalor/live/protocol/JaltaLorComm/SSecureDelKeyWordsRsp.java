package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SSecureDelKeyWordsRsp
  extends g_2
{
  /**
   * Static list holding one empty string, passed to the reader for tag 0 and shared by all
   * instances.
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
  public void readFrom(e_2 input)
  {
    this.vecFailKeywords = ((ArrayList)input.a((Object)cache_vecFailKeywords, 0, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // Tag 0 is written only when the list is non-null.
    if (this.vecFailKeywords != null) {
      output.a(this.vecFailKeywords, 0);
    }
  }
}
