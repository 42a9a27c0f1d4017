/*
 * Request for "SGetQGCGiftRankList" with tt, start, num and team at JCE tags 0 to 3. start and num
 * are sent as given, with no range check here. The three ints default to 0 and team to an empty
 * string.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetQGCGiftRankListReq extends JceStruct {
   public static final String WNS_COMMAND = "SGetQGCGiftRankList";
   private static final long serialVersionUID = 0L;
   public int tt = 0;
   public int start = 0;
   public int num = 0;
   @Nullable
   public String team = "";

   public SGetQGCGiftRankListReq() {
   }

   public SGetQGCGiftRankListReq(int tt) {
      this.tt = tt;
   }

   public SGetQGCGiftRankListReq(int tt, int start) {
      this.tt = tt;
      this.start = start;
   }

   public SGetQGCGiftRankListReq(int tt, int start, int num) {
      this.tt = tt;
      this.start = start;
      this.num = num;
   }

   public SGetQGCGiftRankListReq(int tt, int start, int num, String team) {
      this.tt = tt;
      this.start = start;
      this.num = num;
      this.team = team;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.tt = input.read(this.tt, 0, false);
      this.start = input.read(this.start, 1, false);
      this.num = input.read(this.num, 2, false);
      // team is the only string field. readString takes no fallback, unlike the int reads, which
      // reuse the field's own value.
      this.team = input.readString(3, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.tt, 0);
      output.write(this.start, 1);
      output.write(this.num, 2);
      // A null team is dropped from the encoding instead of being written as an empty string.
      if (this.team != null) {
         output.write(this.team, 3);
      }

   }
}
