/*
 * Request for "SGetRechargeList" whose body is a single int, tt, at JCE tag 0. It is written
 * unconditionally and read back optionally, with the current value as the fallback.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRechargeListReq extends JceStruct {
   public static final String WNS_COMMAND = "SGetRechargeList";
   private static final long serialVersionUID = 0L;
   public int tt = 0;

   public SGetRechargeListReq() {
   }

   public SGetRechargeListReq(int tt) {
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
