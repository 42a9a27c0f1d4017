/*
 * Groups a String id with two GrandGiftMaterialItem structs, hengping_item and shuping_item, and
 * moves them through JCE under tags 0, 1 and 2, each written only when non-null. Each struct field
 * has its own static sample instance, which readFrom hands to the stream as the type to decode.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.qgame.component.gift.protocol.JaltaLorGift.GrandGiftMaterialItem;

public final class SGrandGiftMaterial extends JceStruct {
   static GrandGiftMaterialItem cache_hengping_item = new GrandGiftMaterialItem();
   static GrandGiftMaterialItem cache_shuping_item = new GrandGiftMaterialItem();
   public String id;
   public GrandGiftMaterialItem hengping_item;
   public GrandGiftMaterialItem shuping_item;

   public SGrandGiftMaterial() {
      this.id = "";
      this.hengping_item = null;
      this.shuping_item = null;
   }

   public SGrandGiftMaterial(String id, GrandGiftMaterialItem hengping_item, GrandGiftMaterialItem shuping_item) {
      this.id = "";
      this.hengping_item = null;
      this.shuping_item = null;
      this.id = id;
      this.hengping_item = hengping_item;
      this.shuping_item = shuping_item;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.id = input.readString(0, false);
      // The samples are shared by all instances and no current value is passed, so on a missing
      // tag the field takes whatever the stream returns for that sample rather than keeping its
      // old value.
      this.hengping_item = (GrandGiftMaterialItem)input.read(cache_hengping_item, 1, false);
      this.shuping_item = (GrandGiftMaterialItem)input.read(cache_shuping_item, 2, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.id != null) {
         output.write(this.id, 0);
      }

      if(this.hengping_item != null) {
         output.write(this.hengping_item, 1);
      }

      if(this.shuping_item != null) {
         output.write(this.shuping_item, 2);
      }

   }
}
