/*
 * Holds one string, empty, at JCE tag 0. writeTo omits it when null, and readFrom replaces it with
 * whatever readString returns for that tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFollow;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFollowRemoveRsp extends JceStruct {
   public String empty = "";

   public SFollowRemoveRsp() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.empty = in.readString(0, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Null means tag 0 is absent from the output, not written as an empty value.
      if(this.empty != null) {
         out.write(this.empty, 0);
      }

   }

   public SFollowRemoveRsp(String empty) {
      this.empty = empty;
   }
}
