/*
 * Request for "SGetMyRank" with three primitive fields, anchor_id, uid and cycle_type, at JCE tags
 * 0, 1 and 2. Having no reference fields, writeTo emits all three tags unconditionally, and
 * readFrom falls back to each field's current value for any absent tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyRankReq extends JceStruct {
   public static final String WNS_COMMAND = "SGetMyRank";
   private static final long serialVersionUID = 0L;
   public long anchor_id = 0L;
   public long uid = 0L;
   public int cycle_type = 0;

   public SGetMyRankReq() {
   }

   public SGetMyRankReq(long anchor_id) {
      this.anchor_id = anchor_id;
   }

   public SGetMyRankReq(long anchor_id, long uid) {
      this.anchor_id = anchor_id;
      this.uid = uid;
   }

   public SGetMyRankReq(long anchor_id, long uid, int cycle_type) {
      this.anchor_id = anchor_id;
      this.uid = uid;
      this.cycle_type = cycle_type;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Passing the field itself as the first argument both picks the long overload and supplies
      // the fallback value.
      this.anchor_id = input.read(this.anchor_id, 0, false);
      this.uid = input.read(this.uid, 1, false);
      this.cycle_type = input.read(this.cycle_type, 2, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.anchor_id, 0);
      output.write(this.uid, 1);
      output.write(this.cycle_type, 2);
   }
}
