/*
 * Response struct wrapping one SFansGuardianMedal at JCE tag 0. readFrom passes the static
 * cacheMedal instance as the type sample, so the nested medal is decoded as an SFansGuardianMedal.
 * writeTo skips tag 0 when medal is null.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGuardianGetWearMedalRsp extends JceStruct {
   public SFansGuardianMedal medal = null;
   static SFansGuardianMedal cacheMedal;

   public void readFrom(JceInputStream input) {
      this.medal = (SFansGuardianMedal)input.read(cacheMedal, 0, false);
   }

   public void writeTo(JceOutputStream output) {
      if(this.medal != null) {
         output.write(this.medal, 0);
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
