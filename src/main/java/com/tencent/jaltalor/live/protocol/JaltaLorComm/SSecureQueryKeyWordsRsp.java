package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SSecureQueryKeyWordsRsp
  extends g_2
{
  /**
   * Shared one-element list given to the reader when tag 0 is read. It is not modified here.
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
  public void readFrom(e_2 input)
  {
    this.vecKeywords = ((ArrayList)input.a((Object)cache_vecKeywords, 0, false));
    this.iSliceFlag = input.a(this.iSliceFlag, 1, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // A null vecKeywords skips tag 0, but iSliceFlag at tag 1 is always written.
    if (this.vecKeywords != null) {
      output.a(this.vecKeywords, 0);
    }
    output.a(this.iSliceFlag, 1);
  }
}
