/*
 * Holds level, level_new, noble_level and the used_medals list as a JCE struct on tags 0 to 3. The
 * static list holding one SRankUserMedalInfo lets readFrom know the element type of tag 1.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SRankUserPrivInfo
  extends JceStruct
{
  static ArrayList<SRankUserMedalInfo> cache_used_medals = new ArrayList();

  public int level;
  public int level_new;
  public ArrayList<SRankUserMedalInfo> used_medals;
  public int noble_level;

  public SRankUserPrivInfo(){
    this.level = 0;
    this.used_medals = null;
    this.noble_level = 0;
    this.level_new = 0;
  }
  
  @Override
  public void readFrom(JceInputStream jce){
    this.level = jce.read(this.level, 0, false);
    // The tags run level 0, used_medals 1, noble_level 2 and level_new 3, and writeTo must keep
    // this same mapping.
    this.used_medals = ((ArrayList)jce.read((Object) cache_used_medals, 1, false));
    this.noble_level = jce.read(this.noble_level, 2, false);
    this.level_new = jce.read(this.level_new, 3, false);
  }
  
  @Override
  public void writeTo(JceOutputStream jce){
    jce.write(this.level, 0);
    // A null medal list is left out entirely, while all three ints are always written.
    if (this.used_medals != null) {
      jce.write(this.used_medals, 1);
    }
    jce.write(this.noble_level, 2);
    jce.write(this.level_new, 3);
  }
  
  public SRankUserPrivInfo(int level, ArrayList<SRankUserMedalInfo> used_medals, int noble_level, int level_new)
  {
    this.level = level;
    this.used_medals = used_medals;
    this.noble_level = noble_level;
    this.level_new = level_new;
  }

  static {
    SRankUserMedalInfo used_medals = new SRankUserMedalInfo();
    cache_used_medals.add(used_medals);
  }

}
