package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * medal at 0 is skipped on write when null. cacheMedal is one static instance passed only to the
 * read at 0.
 */
public final class SFansGuardianGetWearMedalRsp extends g_2 {
   public SFansGuardianMedal medal = null;
   static SFansGuardianMedal cacheMedal;

   public void readFrom(e_2 input) {
      this.medal = (SFansGuardianMedal)input.b(cacheMedal, 0, false);
   }

   public void writeTo(f_2 output) {
      if(this.medal != null) {
         output.a(this.medal, 0);
      }

   }

   public SFansGuardianGetWearMedalRsp() {
   }

   public SFansGuardianGetWearMedalRsp(SFansGuardianMedal medal) {
      this.medal = medal;
   }

   static {
      cacheMedal = new SFansGuardianMedal();
   }
}
