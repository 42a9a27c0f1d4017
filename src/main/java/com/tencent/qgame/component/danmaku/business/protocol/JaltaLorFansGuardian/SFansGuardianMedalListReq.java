/*
 * Request struct holding one int uid at JCE tag 0. writeTo always writes it, and readFrom keeps
 * the current value if the tag is absent.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGuardianMedalListReq extends JceStruct {
   public int uid = 0;

   public void readFrom(JceInputStream input) {
      this.uid = input.read(this.uid, 0, false);
   }

   public void writeTo(JceOutputStream output) {
      output.write(this.uid, 0);
   }

   public SFansGuardianMedalListReq() {
   }

   public SFansGuardianMedalListReq(int uid) {
      this.uid = uid;
   }
}
