package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Holds only score at number 0. It is written even when 0, and readFrom passes the current score
 * in.
 */
public final class SFansGuardianAddScoreRsp extends g_2 {
   public long score = 0L;

   public void readFrom(e_2 input) {
      this.score = input.a(this.score, 0, false);
   }

   public void writeTo(f_2 output) {
      output.a(this.score, 0);
   }

   public SFansGuardianAddScoreRsp() {
   }

   public SFansGuardianAddScoreRsp(long score) {
      this.score = score;
   }
}
