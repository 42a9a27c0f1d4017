/*
 * Holds a single long anchor_id at JCE tag 0, always written and read back with the current value
 * as the default. Unlike the other structs shown, this class is not final, so it can be
 * subclassed.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class SFansGuardianOpenInfo extends JceStruct {
   public long anchor_id = 0L;

   public void readFrom(JceInputStream input) {
      this.anchor_id = input.read(this.anchor_id, 0, false);
   }

   public void writeTo(JceOutputStream output) {
      output.write(this.anchor_id, 0);
   }

   public SFansGuardianOpenInfo() {
   }

   public SFansGuardianOpenInfo(long anchor_id) {
      this.anchor_id = anchor_id;
   }
}
