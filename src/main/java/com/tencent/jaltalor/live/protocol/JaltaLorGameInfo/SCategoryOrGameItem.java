/*
 * Encodes an item as two strings at tags 0 and 1 and an int type at tag 2. writeTo skips null
 * strings but always emits type, so new SCategoryOrGameItem(null, "x", 0) writes only tags 1 and
 * 2.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCategoryOrGameItem extends JceStruct {
   static int cache_type;
   public String id = "";
   public String name = "";
   public int type = 0;

   public SCategoryOrGameItem() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.id = in.readString(0, false);
      this.name = in.readString(1, false);
      // If tag 2 is missing, type keeps its current value, which is 0 for a fresh instance.
      this.type = in.read(this.type, 2, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.id != null) {
         out.write(this.id, 0);
      }

      if(this.name != null) {
         out.write(this.name, 1);
      }

      out.write(this.type, 2);
   }

   public SCategoryOrGameItem(String id, String name, int type) {
      this.id = id;
      this.name = name;
      this.type = type;
   }
}
