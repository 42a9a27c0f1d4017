/*
 * Request struct with bill_no, anchor_id and score at JCE tags 0, 1 and 2, written and read in
 * that order. A null bill_no is omitted on write, while both long fields are always written. On
 * read, a missing long tag keeps the current field value.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGuardianAddScoreReq extends JceStruct {
   public String bill_no = "";
   public long anchor_id = 0L;
   public long score = 0L;

   public void readFrom(JceInputStream input) {
      this.bill_no = input.readString(0, false);
      this.anchor_id = input.read(this.anchor_id, 1, false);
      this.score = input.read(this.score, 2, false);
   }

   public void writeTo(JceOutputStream output) {
      if(this.bill_no != null) {
         output.write(this.bill_no, 0);
      }

      output.write(this.anchor_id, 1);
      output.write(this.score, 2);
   }

   public SFansGuardianAddScoreReq() {
   }

   public SFansGuardianAddScoreReq(String bill_no, long anchor_id, long score) {
      this.bill_no = bill_no;
      this.anchor_id = anchor_id;
      this.score = score;
   }
}
