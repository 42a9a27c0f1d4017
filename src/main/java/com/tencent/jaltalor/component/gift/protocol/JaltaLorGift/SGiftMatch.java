/*
 * Holds a tab label plus a list of match entries and moves them through JCE, with tab_name under
 * tag 0 and gift_match_list under tag 1, each written only when non-null. The static list holds
 * one default SGiftMatchItem as the element sample for decoding tag 1.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGiftMatch extends JceStruct {
   static ArrayList<SGiftMatchItem> cache_gift_match_list = new ArrayList();
   public ArrayList<SGiftMatchItem> gift_match_list;
   public String tab_name;

   static {
      SGiftMatchItem item = new SGiftMatchItem();
      cache_gift_match_list.add(item);
   }

   public SGiftMatch() {
      // tab_name starts as a fixed non-empty label rather than an empty string; readFrom replaces
      // it with whatever tag 0 yields.
      this.tab_name = "赛事";
      this.gift_match_list = null;
   }

   public SGiftMatch(String tab_name, ArrayList<SGiftMatchItem> gift_match_list) {
      this.tab_name = "赛事";
      this.gift_match_list = null;
      this.tab_name = tab_name;
      this.gift_match_list = gift_match_list;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.tab_name = input.readString(0, false);
      this.gift_match_list = (ArrayList)input.read((Object)cache_gift_match_list, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.tab_name != null) {
         output.write(this.tab_name, 0);
      }

      if(this.gift_match_list != null) {
         output.write(this.gift_match_list, 1);
      }

   }
}
