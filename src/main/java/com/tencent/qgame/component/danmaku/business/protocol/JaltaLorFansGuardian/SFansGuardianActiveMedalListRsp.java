/*
 * Response struct wrapping a list of SFansGuardianMedal at JCE tag 0. A static one-medal sample
 * list gives readFrom the element type, and writeTo omits the tag when medals is null.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFansGuardianActiveMedalListRsp extends JceStruct {
   public ArrayList<SFansGuardianMedal> medals = null;
   /**
    * Created once at class load and shared by every instance; it is only passed to the stream as a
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
