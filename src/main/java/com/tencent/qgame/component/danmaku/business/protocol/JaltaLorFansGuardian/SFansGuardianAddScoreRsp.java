/*
 * Response struct with one long score at JCE tag 0, always written by writeTo and read back by
 * readFrom with the current value as the default.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGuardianAddScoreRsp extends JceStruct {
   public long score = 0L;

   public void readFrom(JceInputStream input) {
      this.score = input.read(this.score, 0, false);
   }

   public void writeTo(JceOutputStream output) {
      output.write(this.score, 0);
   }

   public SFansGuardianAddScoreRsp() {
   }

   public SFansGuardianAddScoreRsp(long score) {
      this.score = score;
   }
}
