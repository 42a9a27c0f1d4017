/*
 * Response struct wrapping a list of SFansGuardianMedal at JCE tag 0. A static sample list with
 * one default medal gives readFrom the element type, and writeTo skips the tag when medals is
 * null.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFansGuardianMedalListRsp extends JceStruct {
   public ArrayList<SFansGuardianMedal> medals = null;
   /**
    * Shared by all instances and filled once at class load; it is used only as the decoding
    * sample.
    */
   static ArrayList<SFansGuardianMedal> cacheMedals;

   public void readFrom(JceInputStream input) {
      this.medals = (ArrayList)input.read((Object)cacheMedals, 0, false);
   }

   public void writeTo(JceOutputStream output) {
      if(this.medals != null) {
         output.write(this.medals, 0);
      }

   }

   public SFansGuardianMedalListRsp() {
   }

   public SFansGuardianMedalListRsp(ArrayList<SFansGuardianMedal> medals) {
      this.medals = medals;
   }

   static {
      cacheMedals = new ArrayList();
      SFansGuardianMedal medal = new SFansGuardianMedal();
      cacheMedals.add(medal);
   }
}
