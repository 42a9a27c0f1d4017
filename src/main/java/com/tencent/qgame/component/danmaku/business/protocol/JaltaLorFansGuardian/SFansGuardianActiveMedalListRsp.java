package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * medals at number 0 is left out of writeTo when null. cacheMedals is a static one-element list
 * passed only to that read.
 */
public final class SFansGuardianActiveMedalListRsp extends g_2 {
   public ArrayList<SFansGuardianMedal> medals = null;
   static ArrayList<SFansGuardianMedal> cacheMedals;

   public void readFrom(e_2 input) {
      this.medals = (ArrayList)input.a((Object)cacheMedals, 0, false);
   }

   public void writeTo(f_2 output) {
      if(this.medals != null) {
         output.a(this.medals, 0);
      }

   }

   public SFansGuardianActiveMedalListRsp() {
   }

   public SFansGuardianActiveMedalListRsp(ArrayList<SFansGuardianMedal> medals) {
      this.medals = medals;
   }

   static {
      cacheMedals = new ArrayList();
      SFansGuardianMedal medal = new SFansGuardianMedal();
      cacheMedals.add(medal);
   }
}
