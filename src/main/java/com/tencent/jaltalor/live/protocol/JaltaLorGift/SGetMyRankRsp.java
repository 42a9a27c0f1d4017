/*
 * Response holding two longs, rank at JCE tag 0 and value at tag 1. Both are written every time
 * and read optionally, with the current field value as the fallback.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyRankRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   public long rank = 0L;
   public long value = 0L;

   public SGetMyRankRsp() {
   }

   public SGetMyRankRsp(long rank) {
      this.rank = rank;
   }

   public SGetMyRankRsp(long rank, long value) {
      this.rank = rank;
      this.value = value;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // On a new object a missing tag leaves 0, which cannot be told apart from a real 0.
      this.rank = input.read(this.rank, 0, false);
      this.value = input.read(this.value, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.rank, 0);
      output.write(this.value, 1);
   }
}
