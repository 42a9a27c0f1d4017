/*
 * Decodes and encodes a paged result: a total count at tag 0, a list of SAnchorAdminInfo at tag 1
 * and a has_more int at tag 2. cache_admin_list gives the reader the element type for the list.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAnchorAdminListRsp extends JceStruct {
   /**
    * Gets its single SAnchorAdminInfo entry in the static block at the end of the class. That
    * block still runs during class initialization, before readFrom can use the list.
    */
   static ArrayList<SAnchorAdminInfo> cache_admin_list = new ArrayList();
   public int total_size = 0;
   public ArrayList<SAnchorAdminInfo> admin_list = null;
   public int has_more = 0;

   public SGetAnchorAdminListRsp() {
   }

   public SGetAnchorAdminListRsp(int total_size, ArrayList<SAnchorAdminInfo> admin_list, int has_more) {
      this.total_size = total_size;
      this.admin_list = admin_list;
      this.has_more = has_more;
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.total_size = in.read(this.total_size, 0, false);
      // The decoded list's element type comes from the one entry in cache_admin_list.
      this.admin_list = (ArrayList)in.read((Object)cache_admin_list, 1, false);
      this.has_more = in.read(this.has_more, 2, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.total_size, 0);
      // A null admin_list omits tag 1, while an empty list is written as tag 1 with no entries.
      if (this.admin_list != null) {
         out.write(this.admin_list, 1);
      }

      out.write(this.has_more, 2);
   }

   static {
      SAnchorAdminInfo info = new SAnchorAdminInfo();
      cache_admin_list.add(info);
   }
}
