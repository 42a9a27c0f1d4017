package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SGameBriefInfoRsp
  extends g_2
{
  /**
   * Shared by all instances: a one-element list holding a default SGameBriefInfo. It is built once
   * and handed to the reader in readFrom.
   */
  static ArrayList<SGameBriefInfo> cache_games;
  public ArrayList<SGameBriefInfo> games = null;
  
  static
  {
    cache_games = new ArrayList<>();
    SGameBriefInfo info = new SGameBriefInfo();
    cache_games.add(info);
  }
  
  public SGameBriefInfoRsp() {}
  
  public SGameBriefInfoRsp(ArrayList<SGameBriefInfo> games)
  {
    this.games = games;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    this.games = ((ArrayList)input.a((Object)cache_games, 0, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // games stays null until it is read or set. It is written only when non-null.
    if (this.games != null) {
      output.a(this.games, 0);
    }
  }
}
