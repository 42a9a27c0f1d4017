/*
 * Pairs a name string at tag 0 with a list of image strings at tag 1, writing each only when it is
 * non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGamePicListItem extends JceStruct {
   public String name = "";
   public ArrayList<String> images = null;
   /**
    * The static block fills this with one empty string so that the list read at tag 1 decodes its
    * elements as strings. readFrom relies on that block having run.
    */
   static ArrayList<String> cache_images;

   public SGamePicListItem() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.name = in.readString(0, false);
      this.images = (ArrayList)in.read((Object)cache_images, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.name != null) {
         out.write(this.name, 0);
      }

      if(this.images != null) {
         out.write(this.images, 1);
      }

   }

   public SGamePicListItem(String name, ArrayList<String> images) {
      this.name = name;
      this.images = images;
   }

   static {
      cache_images = new ArrayList<>();
      cache_images.add("");
   }
}
