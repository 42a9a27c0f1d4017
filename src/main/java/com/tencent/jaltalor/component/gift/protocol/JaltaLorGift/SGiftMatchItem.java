/*
 * Wraps one SGiftItem with an int gift_role and a long popularity for JCE transfer under tags 0, 1
 * and 2. The static cache_gift_item gives the reader the nested struct type for tag 0, and
 * creating it runs SGiftItem's static setup.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGiftMatchItem extends JceStruct {
   static SGiftItem cache_gift_item = new SGiftItem();
   public SGiftItem gift_item;
   public int gift_role;
   public long popularity;

   public SGiftMatchItem() {
      this.gift_item = null;
      this.gift_role = 0;
      this.popularity = 0L;
   }

   public SGiftMatchItem(SGiftItem gift_item, int gift_role, long popularity) {
      this.gift_item = null;
      this.gift_role = 0;
      this.popularity = 0L;
      this.gift_item = gift_item;
      this.gift_role = gift_role;
      this.popularity = popularity;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.gift_item = (SGiftItem)input.read(cache_gift_item, 0, false);
      this.gift_role = input.read(this.gift_role, 1, false);
      // popularity is read with its current value as fallback, so a missing tag 2 leaves it at 0
      // on a fresh object. It is written on every call, unlike gift_item, which is dropped when
      // null.
      this.popularity = input.read(this.popularity, 2, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.gift_item != null) {
         output.write(this.gift_item, 0);
      }

      output.write(this.gift_role, 1);
      output.write(this.popularity, 2);
   }
}
