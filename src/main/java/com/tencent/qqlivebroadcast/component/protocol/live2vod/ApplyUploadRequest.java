/*
 * Describes an upload application: the uploader number, the file's SHA and MD5 digests and size,
 * descriptive text (title, cats, desc, tags), live start and end times, and the biz and pid
 * strings. Tags 1 to 12 follow field order in both readFrom and writeTo. Every tag is required
 * when reading.
 */
package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ApplyUploadRequest extends JceStruct {
   public long uin = 0L;
   public String fileSHA = "";
   public String fileMD5 = "";
   public long fileSize = 0L;
   public String title = "";
   public String cats = "";
   public String desc = "";
   public String tags = "";
   /**
    * liveStartTime and liveEndTime are plain longs, and the code fixes no unit, so the values must
    * use whatever unit the receiving side expects.
    */
   public long liveStartTime = 0L;
   public long liveEndTime = 0L;
   public String biz = "";
   public String pid = "";

   public ApplyUploadRequest() {
   }

   public ApplyUploadRequest(long uin, String fileSHA, String fileMD5, long fileSize, String title, String cats, String desc, String tags, long liveStartTime, long liveEndTime, String biz, String pid) {
      this.uin = uin;
      this.fileSHA = fileSHA;
      this.fileMD5 = fileMD5;
      this.fileSize = fileSize;
      this.title = title;
      this.cats = cats;
      this.desc = desc;
      this.tags = tags;
      this.liveStartTime = liveStartTime;
      this.liveEndTime = liveEndTime;
      this.biz = biz;
      this.pid = pid;
   }

   /**
    * Fields are read in ascending tag order, the same order writeTo emits. A new field therefore
    * needs tag 13 in both methods, because reusing a number would make reader and writer disagree.
    */
   public void readFrom(JceInputStream in) {
      this.uin = in.read(this.uin, 1, true);
      this.fileSHA = in.readString(2, true);
      this.fileMD5 = in.readString(3, true);
      this.fileSize = in.read(this.fileSize, 4, true);
      this.title = in.readString(5, true);
      this.cats = in.readString(6, true);
      this.desc = in.readString(7, true);
      this.tags = in.readString(8, true);
      this.liveStartTime = in.read(this.liveStartTime, 9, true);
      this.liveEndTime = in.read(this.liveEndTime, 10, true);
      this.biz = in.readString(11, true);
      this.pid = in.readString(12, true);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.uin, 1);
      out.write(this.fileSHA, 2);
      out.write(this.fileMD5, 3);
      out.write(this.fileSize, 4);
      out.write(this.title, 5);
      out.write(this.cats, 6);
      out.write(this.desc, 7);
      out.write(this.tags, 8);
      out.write(this.liveStartTime, 9);
      out.write(this.liveEndTime, 10);
      out.write(this.biz, 11);
      out.write(this.pid, 12);
   }
}
