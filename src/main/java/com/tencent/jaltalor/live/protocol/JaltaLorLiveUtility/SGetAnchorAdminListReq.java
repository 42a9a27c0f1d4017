/*
 * Encodes a paged request keyed by anchor_id, with a date string, a page index and a page size, as
 * a JCE struct at tags 0 to 3. readFrom treats every tag as optional, and writeTo emits them in
 * the same order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAnchorAdminListReq extends JceStruct {
   public long anchor_id = 0L;
   public String date = "";
   public int page_index = 0;
   public int page_size = 0;

   public SGetAnchorAdminListReq() {
   }

   public SGetAnchorAdminListReq(long anchor_id, String date, int page_index, int page_size) {
      this.anchor_id = anchor_id;
      this.date = date;
      this.page_index = page_index;
      this.page_size = page_size;
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.anchor_id = in.read(this.anchor_id, 0, false);
      this.date = in.readString(1, false);
      this.page_index = in.read(this.page_index, 2, false);
      this.page_size = in.read(this.page_size, 3, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.anchor_id, 0);
      // Only date can be skipped, when it is null. The long and the two paging ints are written
      // even when they are zero.
      if (this.date != null) {
         out.write(this.date, 1);
      }

      out.write(this.page_index, 2);
      out.write(this.page_size, 3);
   }
}
