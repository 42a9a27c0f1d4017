package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.ArrayList;

public final class SGiftPackItem extends g_2 {
   /**
    * The list is shared by all instances. Its single SExpireItem is only passed to the reader for
    * tag 3.
    */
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
      // balance defaults to -1, not 0, and writeTo always writes tag 2. An item whose balance was
      // never set therefore sends -1.
      this.balance = -1L;
      this.expire_info = null;
      this.tag_content = "";
   }

   /**
    * expire_info is stored by reference. A null list or string is kept as given, and writeTo skips
    * its tag.
    */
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
   public void readFrom(e_2 input) {
      this.id = input.a(this.id, 0, false);
      this.name = input.b(1, false);
      this.balance = input.a(this.balance, 2, false);
      this.expire_info = (ArrayList)input.a((Object)cache_expire_info, 3, false);
      this.tag_content = input.b(4, false);
   }

   @Override
   public void writeTo(f_2 output) {
      output.a(this.id, 0);
      if(this.name != null) {
         output.a(this.name, 1);
      }

      output.a(this.balance, 2);
      if(this.expire_info != null) {
         output.a(this.expire_info, 3);
      }

      if(this.tag_content != null) {
         output.a(this.tag_content, 4);
      }

   }
}
