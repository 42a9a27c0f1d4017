/*
 * Groups a tag string at JCE tag 0 with a list of SGameLiveItem entries at tag 1. Either one is
 * left out of the output when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameLiveMod extends JceStruct {
   public String tag = "";
   public ArrayList<SGameLiveItem> live_list = null;
   /**
    * Holds one blank SGameLiveItem, added by the static block at class load, so that the list read
    * at tag 1 knows its element type.
    */
   static ArrayList<SGameLiveItem> cache_live_list = new ArrayList<>();

   public SGameLiveMod() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.tag = in.readString(0, false);
      this.live_list = (ArrayList)in.read((Object)cache_live_list, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.tag != null) {
         out.write(this.tag, 0);
      }

      if(this.live_list != null) {
         out.write(this.live_list, 1);
      }

   }

   public SGameLiveMod(String tag, ArrayList<SGameLiveItem> live_list) {
      this.tag = tag;
      this.live_list = live_list;
   }

   static {
      SGameLiveItem item = new SGameLiveItem();
      cache_live_list.add(item);
   }
}
