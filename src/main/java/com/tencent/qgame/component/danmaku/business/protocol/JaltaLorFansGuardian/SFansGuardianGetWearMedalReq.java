package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * The one field, empty, at number 0 is written only when not null, so a null field yields a
 * message with no fields.
 */
public final class SFansGuardianGetWearMedalReq extends g_2 {
   public String empty = "";

   public void readFrom(e_2 input) {
      this.empty = input.b(0, false);
   }

   public void writeTo(f_2 output) {
      if(this.empty != null) {
         output.a(this.empty, 0);
      }

   }

   public SFansGuardianGetWearMedalReq() {
   }

   public SFansGuardianGetWearMedalReq(String empty) {
      this.empty = empty;
   }
}
