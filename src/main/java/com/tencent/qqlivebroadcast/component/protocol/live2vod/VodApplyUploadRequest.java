package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Same fields as ApplyUploadRequest minus liveStartTime and liveEndTime, plus vid, but numbered
 * differently: pid is 1 here, not 12. Numbers are not interchangeable between the two classes.
 */
public final class VodApplyUploadRequest extends c {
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
    * All eleven fields pass true. Keep each number equal to its writeTo counterpart.
    */
   public void readFrom(f in) {
      this.pid = in.a(1, true);
      this.vid = in.a(2, true);
      this.uin = in.a(this.uin, 3, true);
      this.fileSHA = in.a(4, true);
      this.fileMD5 = in.a(5, true);
      this.fileSize = in.a(this.fileSize, 6, true);
      this.title = in.a(7, true);
      this.cats = in.a(8, true);
      this.desc = in.a(9, true);
      this.tags = in.a(10, true);
      this.biz = in.a(11, true);
   }

   public void writeTo(h out) {
      out.a(this.pid, 1);
      out.a(this.vid, 2);
      out.a(this.uin, 3);
      out.a(this.fileSHA, 4);
      out.a(this.fileMD5, 5);
      out.a(this.fileSize, 6);
      out.a(this.title, 7);
      out.a(this.cats, 8);
      out.a(this.desc, 9);
      out.a(this.tags, 10);
      out.a(this.biz, 11);
   }
}
