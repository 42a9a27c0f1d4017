/*
 * Returns a list of SCategoryOrGameItem at JCE tag 0, and a null list is not written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCategoryAndGameListRsp extends JceStruct {
   public ArrayList<SCategoryOrGameItem> cg_list = null;
   /**
    * The static block sets this up with one default SCategoryOrGameItem. readFrom passes it to
    * in.read so that the list at tag 0 is decoded as that item type.
    */
   static ArrayList<SCategoryOrGameItem> cache_cg_list;

   public SGetCategoryAndGameListRsp() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.cg_list = (ArrayList)in.read((Object)cache_cg_list, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.cg_list != null) {
         out.write(this.cg_list, 0);
      }

   }

   public SGetCategoryAndGameListRsp(ArrayList<SCategoryOrGameItem> cg_list) {
      this.cg_list = cg_list;
   }

   static {
      cache_cg_list = new ArrayList<>();
      SCategoryOrGameItem item = new SCategoryOrGameItem();
      cache_cg_list.add(item);
   }
}
