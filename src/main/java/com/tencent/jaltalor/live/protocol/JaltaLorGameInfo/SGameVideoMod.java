/*
 * Bundles a tag string at tag 0, a list of SGameVideoMomentItem at tag 1 and an int type at tag 2.
 * writeTo drops a null tag or a null list but always writes type, even when it is 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameVideoMod extends JceStruct {
   public String tag = "";
   public ArrayList<SGameVideoMomentItem> video_list = null;
   public int type = 0;
   /**
    * The static block seeds this with one default SGameVideoMomentItem, which gives the list read
    * at tag 1 its element template.
    */
   static ArrayList<SGameVideoMomentItem> cache_video_list;
   static int cache_type;

   public SGameVideoMod() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.tag = in.readString(0, false);
      this.video_list = (ArrayList)in.read((Object)cache_video_list, 1, false);
      // type is read after the list to keep the ascending tag order 0, 1, 2 that writeTo uses. A
      // missing tag 2 leaves the current value.
      this.type = in.read(this.type, 2, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.tag != null) {
         out.write(this.tag, 0);
      }

      if(this.video_list != null) {
         out.write(this.video_list, 1);
      }

      out.write(this.type, 2);
   }

   public SGameVideoMod(String tag, ArrayList<SGameVideoMomentItem> video_list, int type) {
      this.tag = tag;
      this.video_list = video_list;
      this.type = type;
   }

   static {
      cache_video_list = new ArrayList<>();
      SGameVideoMomentItem item = new SGameVideoMomentItem();
      cache_video_list.add(item);
      cache_type = 0;
   }
}
