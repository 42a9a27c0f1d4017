/*
 * Response wrapping one list of QGCGiftRankItem at JCE tag 0. readFrom decodes it using the single
 * prototype element in cache_list, and writeTo omits the tag entirely when list is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetQGCGiftRankListRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   static ArrayList<QGCGiftRankItem> cache_list = new ArrayList();
   @Nullable
   public ArrayList<QGCGiftRankItem> list = null;

   public SGetQGCGiftRankListRsp() {
   }

   public SGetQGCGiftRankListRsp(ArrayList<QGCGiftRankItem> list) {
      this.list = list;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // The raw ArrayList cast is unchecked, and the element type comes only from the prototype.
      this.list = (ArrayList)input.read((Object)cache_list, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if (this.list != null) {
         output.write(this.list, 0);
      }

   }

   // Prototype element that tells the decoder which type to create
   static {
      cache_list.add(new QGCGiftRankItem());
   }
}
