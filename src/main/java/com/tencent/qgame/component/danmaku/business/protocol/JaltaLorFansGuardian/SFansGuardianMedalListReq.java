package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * uid at number 0 is an int and is written even when 0.
 */
public final class SFansGuardianMedalListReq extends g_2 {
   public int uid = 0;

   public void readFrom(e_2 input) {
      this.uid = input.a(this.uid, 0, false);
   }

   public void writeTo(f_2 output) {
      output.a(this.uid, 0);
   }

   public SFansGuardianMedalListReq() {
   }

   public SFansGuardianMedalListReq(int uid) {
      this.uid = uid;
   }
}
