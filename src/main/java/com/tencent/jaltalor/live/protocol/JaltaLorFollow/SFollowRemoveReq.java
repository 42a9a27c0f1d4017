/*
 * Uses the same layout as the follow-add request: one follow_uid long at tag 0, written
 * unconditionally, so a uid of 0 still appears in the output.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFollow;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFollowRemoveReq extends JceStruct {
   public long follow_uid = 0L;

   public SFollowRemoveReq() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      // Tag 0 is optional; the field's current value is the fallback handed to the read.
      this.follow_uid = in.read(this.follow_uid, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.follow_uid, 0);
   }

   public SFollowRemoveReq(long follow_uid) {
      this.follow_uid = follow_uid;
   }
}
