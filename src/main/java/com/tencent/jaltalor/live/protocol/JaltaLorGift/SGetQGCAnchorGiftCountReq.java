/*
 * Request for "SGetQGCAnchorGiftCount" whose whole body is one int, tt, at JCE tag 0. writeTo
 * writes it even when it is 0, and readFrom keeps the current value if the tag is missing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetQGCAnchorGiftCountReq extends JceStruct {
   public static final String WNS_COMMAND = "SGetQGCAnchorGiftCount";
   private static final long serialVersionUID = 0L;
   public int tt = 0;

   public SGetQGCAnchorGiftCountReq() {
   }

   public SGetQGCAnchorGiftCountReq(int tt) {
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
