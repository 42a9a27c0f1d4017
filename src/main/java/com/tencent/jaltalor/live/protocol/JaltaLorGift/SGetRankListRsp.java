/*
 * Response holding three SRankItem values (total, week and day at JCE tags 0, 1 and 3) plus
 * refresh_interval at tag 2. readFrom decodes each struct against its own static prototype
 * instance. writeTo skips any null struct but writes refresh_interval unconditionally.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRankListRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * One prototype per struct field, created at its declaration. They are shared across instances
    * and, in this class, are passed only to readFrom's decoder calls.
    */
   static SRankItem cache_total_rank = new SRankItem();
   static SRankItem cache_week_rank = new SRankItem();
   static SRankItem cache_day_rank = new SRankItem();
   @Nullable
   public SRankItem total_rank = null;
   @Nullable
   public SRankItem week_rank = null;
   /**
    * Defaults to 10 rather than 0, so a response decoded into a new object without tag 2 reports
    * 10.
    */
   public int refresh_interval = 10;
   @Nullable
   public SRankItem day_rank = null;

   public SGetRankListRsp() {
   }

   public SGetRankListRsp(SRankItem total_rank) {
      this.total_rank = total_rank;
   }

   public SGetRankListRsp(SRankItem total_rank, SRankItem week_rank) {
      this.total_rank = total_rank;
      this.week_rank = week_rank;
   }

   public SGetRankListRsp(SRankItem total_rank, SRankItem week_rank, int refresh_interval) {
      this.total_rank = total_rank;
      this.week_rank = week_rank;
      this.refresh_interval = refresh_interval;
   }

   public SGetRankListRsp(SRankItem total_rank, SRankItem week_rank, int refresh_interval, SRankItem day_rank) {
      this.total_rank = total_rank;
      this.week_rank = week_rank;
      this.refresh_interval = refresh_interval;
      this.day_rank = day_rank;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.total_rank = (SRankItem)input.read(cache_total_rank, 0, false);
      this.week_rank = (SRankItem)input.read(cache_week_rank, 1, false);
      this.refresh_interval = input.read(this.refresh_interval, 2, false);
      // Read last because its tag, 3, follows refresh_interval's 2. The reads go in tag order, not
      // field-declaration order.
      this.day_rank = (SRankItem)input.read(cache_day_rank, 3, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if (this.total_rank != null) {
         output.write(this.total_rank, 0);
      }

      if (this.week_rank != null) {
         output.write(this.week_rank, 1);
      }

      output.write(this.refresh_interval, 2);
      if (this.day_rank != null) {
         output.write(this.day_rank, 3);
      }

   }
}
