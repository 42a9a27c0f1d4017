/*
 * Carries a single follow_uid as a JCE struct under tag 0. readFrom and writeTo must use the same
 * tag, or a serialised request will not read back.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFollow;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFollowAddReq extends JceStruct {
   public long follow_uid = 0L;

   public SFollowAddReq() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      // Tag 0 is optional here, and the field's current value (0 for a fresh object) is passed in
      // as the fallback when the tag is absent.
      this.follow_uid = in.read(this.follow_uid, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.follow_uid, 0);
   }

   public SFollowAddReq(long follow_uid) {
      this.follow_uid = follow_uid;
   }
}
