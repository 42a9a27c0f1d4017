/*
 * Request struct with a single string at JCE tag 0. readFrom reads it, and writeTo writes it only
 * when it is not null.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGuardianOnlineRankReq extends JceStruct {
   public String empty = "";

   public void readFrom(JceInputStream input) {
      this.empty = input.readString(0, false);
   }

   public void writeTo(JceOutputStream output) {
      if(this.empty != null) {
         output.write(this.empty, 0);
      }

   }

   public SFansGuardianOnlineRankReq() {
   }

   public SFansGuardianOnlineRankReq(String empty) {
      this.empty = empty;
   }
}
