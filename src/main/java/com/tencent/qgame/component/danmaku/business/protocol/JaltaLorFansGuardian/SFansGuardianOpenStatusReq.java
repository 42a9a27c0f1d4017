package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * anchor_id at number 0 is a long. It is written even when 0, and its current value is passed to
 * the read.
 */
public final class SFansGuardianOpenStatusReq extends g_2 {
   public long anchor_id = 0L;

   public void readFrom(e_2 input) {
      this.anchor_id = input.a(this.anchor_id, 0, false);
   }

   public void writeTo(f_2 output) {
      output.a(this.anchor_id, 0);
   }

   public SFansGuardianOpenStatusReq() {
   }

   public SFansGuardianOpenStatusReq(long anchor_id) {
      this.anchor_id = anchor_id;
   }
}
