/*
 * Request for "SGetQGCTeamGiftCount" carrying a single int, tt, at JCE tag 0. It is written on
 * every encode and read back keeping the current value if the tag is missing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetQGCTeamGiftCountReq extends JceStruct {
   public static final String WNS_COMMAND = "SGetQGCTeamGiftCount";
   private static final long serialVersionUID = 0L;
   public int tt = 0;

   public SGetQGCTeamGiftCountReq() {
   }

   public SGetQGCTeamGiftCountReq(int tt) {
      this.tt = tt;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.tt = input.read(this.tt, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.tt, 0);
   }
}
