/*
 * Carries a list of SGameBriefInfo entries at tag 0. The static cache_games list, built once when
 * the class loads and shared by all instances, holds one default SGameBriefInfo that readFrom
 * passes to the decoder as the template for the element type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameBriefInfoRsp
  extends JceStruct
{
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
  public void readFrom(JceInputStream input)
  {
    this.games = ((ArrayList)input.read((Object)cache_games, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // A null list writes nothing, so a reader sees tag 0 as absent.
    if (this.games != null) {
      output.write(this.games, 0);
    }
  }
}
