package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGiftMatchItem extends g_2 {
   /**
    * This instance is static and shared. Creating it also loads SGiftItem and runs its static
    * block. It is only passed to the reader for tag 0.
    */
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
   public void readFrom(e_2 input) {
      this.gift_item = (SGiftItem)input.b(cache_gift_item, 0, false);
      this.gift_role = input.a(this.gift_role, 1, false);
      this.popularity = input.a(this.popularity, 2, false);
   }

   @Override
   public void writeTo(f_2 output) {
      if(this.gift_item != null) {
         output.a(this.gift_item, 0);
      }

      // gift_role and popularity (a long) are always written. gift_item at tag 0 is left out when
      // null.
      output.a(this.gift_role, 1);
      output.a(this.popularity, 2);
   }
}
