/*
 * Request for "SGetRankList" with tt, uid, rank_type, page_id and page_num at JCE tags 0 to 4. All
 * five are primitives, so all are written on every encode. Paging starts at page_id 1 with
 * page_num 10 unless a constructor or caller overrides them.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRankListReq extends JceStruct {
   public static final String WNS_COMMAND = "SGetRankList";
   static int cache_rank_type;
   private static final long serialVersionUID = 0L;
   public int tt = 0;
   public long uid = 0L;
   public int rank_type = 0;
   /**
    * Starts at 1, not 0, so readFrom on a fresh object with tag 3 missing yields page 1.
    */
   public long page_id = 1L;
   /**
    * A missing tag 4 likewise leaves 10 here. Constructors with three or fewer arguments keep both
    * paging defaults, and the four-argument one sets only page_id.
    */
   public long page_num = 10L;

   public SGetRankListReq() {
   }

   public SGetRankListReq(int tt) {
      this.tt = tt;
   }

   public SGetRankListReq(int tt, long uid) {
      this.tt = tt;
      this.uid = uid;
   }

   public SGetRankListReq(int tt, long uid, int rank_type) {
      this.tt = tt;
      this.uid = uid;
      this.rank_type = rank_type;
   }

   public SGetRankListReq(int tt, long uid, int rank_type, long page_id) {
      this.tt = tt;
      this.uid = uid;
      this.rank_type = rank_type;
      this.page_id = page_id;
   }

   public SGetRankListReq(int tt, long uid, int rank_type, long page_id, long page_num) {
      this.tt = tt;
      this.uid = uid;
      this.rank_type = rank_type;
      this.page_id = page_id;
      this.page_num = page_num;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.tt = input.read(this.tt, 0, false);
      this.uid = input.read(this.uid, 1, false);
      this.rank_type = input.read(this.rank_type, 2, false);
      this.page_id = input.read(this.page_id, 3, false);
      this.page_num = input.read(this.page_num, 4, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.tt, 0);
      output.write(this.uid, 1);
      output.write(this.rank_type, 2);
      output.write(this.page_id, 3);
      output.write(this.page_num, 4);
   }
}
