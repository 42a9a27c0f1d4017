/*
 * Request struct with one long anchor_id at JCE tag 0. writeTo always writes it, and readFrom
 * keeps the current value when the tag is missing.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGuardianOpenStatusReq extends JceStruct {
   public long anchor_id = 0L;

   public void readFrom(JceInputStream input) {
      this.anchor_id = input.read(this.anchor_id, 0, false);
   }

   public void writeTo(JceOutputStream output) {
      output.write(this.anchor_id, 0);
   }

   public SFansGuardianOpenStatusReq() {
   }

   public SFansGuardianOpenStatusReq(long anchor_id) {
      this.anchor_id = anchor_id;
   }
}
