/*
 * Response wrapping one list of QGCAnchorGiftCountItem at JCE tag 0. It is decoded against the
 * static cache_list prototype and left out of the encoding when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetQGCAnchorGiftCountRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * Created at its declaration so the static block can add its single prototype element. Apart
    * from that block, only readFrom uses it, and it is shared by every instance.
    */
   static ArrayList<QGCAnchorGiftCountItem> cache_list = new ArrayList();
   @Nullable
   public ArrayList<QGCAnchorGiftCountItem> list = null;

   public SGetQGCAnchorGiftCountRsp() {
   }

   public SGetQGCAnchorGiftCountRsp(ArrayList<QGCAnchorGiftCountItem> list) {
      this.list = list;
   }

   @Override
   public void readFrom(JceInputStream input) {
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
      cache_list.add(new QGCAnchorGiftCountItem());
   }
}
