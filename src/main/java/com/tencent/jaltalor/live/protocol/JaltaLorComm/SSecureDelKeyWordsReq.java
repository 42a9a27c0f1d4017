package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SSecureDelKeyWordsReq
  extends g_2
{
  /**
   * Shared one-element list handed to the reader for tag 0. It is never changed in this class.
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
  public void readFrom(e_2 input)
  {
    this.vecDelKeywords = ((ArrayList)input.a((Object)cache_vecDelKeywords, 0, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // A null list omits tag 0 from the output.
    if (this.vecDelKeywords != null) {
      output.a(this.vecDelKeywords, 0);
    }
  }
}
