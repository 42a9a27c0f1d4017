/*
 * Response with two lists of QGCTeamGiftCountItem: cf_list at JCE tag 0 and wz_list at tag 2.
 * Neither readFrom nor writeTo uses tag 1. Each list is decoded against its own one-element static
 * prototype and is left out of the encoding when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetQGCTeamGiftCountRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   static ArrayList<QGCTeamGiftCountItem> cache_cf_list = new ArrayList();
   static ArrayList<QGCTeamGiftCountItem> cache_wz_list;
   @Nullable
   public ArrayList<QGCTeamGiftCountItem> cf_list = null;
   @Nullable
   public ArrayList<QGCTeamGiftCountItem> wz_list = null;

   public SGetQGCTeamGiftCountRsp() {
   }

   public SGetQGCTeamGiftCountRsp(ArrayList<QGCTeamGiftCountItem> cf_list) {
      this.cf_list = cf_list;
   }

   public SGetQGCTeamGiftCountRsp(ArrayList<QGCTeamGiftCountItem> cf_list, ArrayList<QGCTeamGiftCountItem> wz_list) {
      this.cf_list = cf_list;
      this.wz_list = wz_list;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.cf_list = (ArrayList)input.read((Object)cache_cf_list, 0, false);
      // This tag has to match the one in writeTo. A mismatch would lose this list on a round trip.
      this.wz_list = (ArrayList)input.read((Object)cache_wz_list, 2, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if (this.cf_list != null) {
         output.write(this.cf_list, 0);
      }

      if (this.wz_list != null) {
         output.write(this.wz_list, 2);
      }

   }

   // Prototype elements that tell the decoder which type to create
   static {
      cache_cf_list.add(new QGCTeamGiftCountItem());
      // Assigned in the static block rather than at its declaration. This works because the block
      // runs when the class initializes, before any readFrom can use it.
      cache_wz_list = new ArrayList();
      cache_wz_list.add(new QGCTeamGiftCountItem());
   }
}
