/*
 * A JCE message holding a single uid at tag 0, encoded by writeTo and decoded by readFrom.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLogin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetOrCreateUidRsp extends JceStruct {
   public long uid;

   public SGetOrCreateUidRsp() {
      this.uid = 0L;
   }

   public SGetOrCreateUidRsp(long uid) {
      this.uid = 0L;
      this.uid = uid;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // If tag 0 is absent the current uid is kept, which is 0 for a freshly built instance.
      this.uid = inputStream.read(this.uid, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.uid, 0);
   }
}
