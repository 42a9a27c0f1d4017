/*
 * Carries an upload request that adds pid and vid to the uploader number, file digests, size,
 * descriptive text and biz, with no live start or end times. Fields take tags 1 to 11 in
 * declaration order. Each tag is required on read and written unconditionally.
 */
package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class VodApplyUploadRequest extends JceStruct {
   public String pid = "";
   public String vid = "";
   public long uin = 0L;
   public String fileSHA = "";
   public String fileMD5 = "";
   public long fileSize = 0L;
   public String title = "";
   public String cats = "";
   public String desc = "";
   public String tags = "";
   public String biz = "";

   public VodApplyUploadRequest() {
   }

   public VodApplyUploadRequest(String pid, String vid, long uin, String fileSHA, String fileMD5, long fileSize, String title, String cats, String desc, String tags, String biz) {
      this.pid = pid;
      this.vid = vid;
      this.uin = uin;
      this.fileSHA = fileSHA;
      this.fileMD5 = fileMD5;
      this.fileSize = fileSize;
      this.title = title;
      this.cats = cats;
      this.desc = desc;
      this.tags = tags;
      this.biz = biz;
   }

   /**
    * The order here is pid, vid, uin, matching writeTo. ApplyUploadRequest gives the same field
    * names different numbers (uin is 1 there and 3 here), so the two structs cannot stand in for
    * each other on the wire.
    */
   public void readFrom(JceInputStream in) {
      this.pid = in.readString(1, true);
      this.vid = in.readString(2, true);
      this.uin = in.read(this.uin, 3, true);
      this.fileSHA = in.readString(4, true);
      this.fileMD5 = in.readString(5, true);
      this.fileSize = in.read(this.fileSize, 6, true);
      this.title = in.readString(7, true);
      this.cats = in.readString(8, true);
      this.desc = in.readString(9, true);
      this.tags = in.readString(10, true);
      this.biz = in.readString(11, true);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.pid, 1);
      out.write(this.vid, 2);
      out.write(this.uin, 3);
      out.write(this.fileSHA, 4);
      out.write(this.fileMD5, 5);
      out.write(this.fileSize, 6);
      out.write(this.title, 7);
      out.write(this.cats, 8);
      out.write(this.desc, 9);
      out.write(this.tags, 10);
      out.write(this.biz, 11);
   }
}
