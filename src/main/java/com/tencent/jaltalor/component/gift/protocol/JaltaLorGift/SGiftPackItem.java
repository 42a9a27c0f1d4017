/*
 * Describes one pack entry (id, name, balance, expiry list and tag text) and serializes it under
 * JCE tags 0 to 4 in the same order in both directions. The static cache_expire_info holds one
 * SExpireItem so that readFrom can decode the elements of tag 3.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGiftPackItem extends JceStruct {
   static ArrayList<SExpireItem> cache_expire_info = new ArrayList();
   public long balance;
   public ArrayList<SExpireItem> expire_info;
   public int id;
   public String name;
   public String tag_content;

   static {
      SExpireItem item = new SExpireItem();
      cache_expire_info.add(item);
   }

   public SGiftPackItem() {
      this.id = 0;
      this.name = "";
      // balance starts at -1, not 0, so on a default-constructed object a 0 read from tag 2
      // differs from the untouched default. readFrom passes this value as the fallback, so a
      // stream without tag 2 leaves -1 in place.
      this.balance = -1L;
      this.expire_info = null;
      this.tag_content = "";
   }

   public SGiftPackItem(int id, String name, long balance, ArrayList<SExpireItem> expire_info, String tag_content) {
      this.id = 0;
      this.name = "";
      this.balance = -1L;
      this.expire_info = null;
      this.tag_content = "";
      this.id = id;
      this.name = name;
      this.balance = balance;
      this.expire_info = expire_info;
      this.tag_content = tag_content;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.id = input.read(this.id, 0, false);
      this.name = input.readString(1, false);
      this.balance = input.read(this.balance, 2, false);
      this.expire_info = (ArrayList)input.read((Object)cache_expire_info, 3, false);
      this.tag_content = input.readString(4, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.id, 0);
      if(this.name != null) {
         output.write(this.name, 1);
      }

      // balance is always written, so a -1 left from the default goes onto the wire as -1.
      output.write(this.balance, 2);
      if(this.expire_info != null) {
         output.write(this.expire_info, 3);
      }

      if(this.tag_content != null) {
         output.write(this.tag_content, 4);
      }

   }
}
