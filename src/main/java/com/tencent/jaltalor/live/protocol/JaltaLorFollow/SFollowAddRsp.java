/*
 * Wraps one string field, named empty, as tag 0 of a JCE struct, with matching read and write
 * tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFollow;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFollowAddRsp extends JceStruct {
   public String empty = "";

   public SFollowAddRsp() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.empty = in.readString(0, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // A null string is left out entirely, so the output then holds no tag 0 at all.
      if(this.empty != null) {
         out.write(this.empty, 0);
      }

   }

   public SFollowAddRsp(String empty) {
      this.empty = empty;
   }
}
