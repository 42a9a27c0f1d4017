package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * bill_no at 0 is skipped on write when null. anchor_id at 1 and score at 2 are always written,
 * and readFrom uses the same numbers.
 */
public final class SFansGuardianAddScoreReq extends g_2 {
   public String bill_no = "";
   public long anchor_id = 0L;
   public long score = 0L;

   public void readFrom(e_2 input) {
      this.bill_no = input.b(0, false);
      this.anchor_id = input.a(this.anchor_id, 1, false);
      this.score = input.a(this.score, 2, false);
   }

   public void writeTo(f_2 output) {
      if(this.bill_no != null) {
         output.a(this.bill_no, 0);
      }

      output.a(this.anchor_id, 1);
      output.a(this.score, 2);
   }

   public SFansGuardianAddScoreReq() {
   }

   public SFansGuardianAddScoreReq(String bill_no, long anchor_id, long score) {
      this.bill_no = bill_no;
      this.anchor_id = anchor_id;
      this.score = score;
   }
}
