package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Twelve fields numbered 1 to 12. All are passed true in readFrom and written without a null check
 * in writeTo. Number and order must match across both methods.
 */
public final class ApplyUploadRequest extends c {
   public long uin = 0L;
   public String fileSHA = "";
   public String fileMD5 = "";
   public long fileSize = 0L;
   public String title = "";
   public String cats = "";
   public String desc = "";
   public String tags = "";
   public long liveStartTime = 0L;
   public long liveEndTime = 0L;
   public String biz = "";
   public String pid = "";

   public ApplyUploadRequest() {
   }

   /**
    * Stores the arguments as given. Only the no-arg constructor keeps the non-null "" and 0
    * defaults.
    */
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

   public void readFrom(f in) {
      this.uin = in.a(this.uin, 1, true);
      this.fileSHA = in.a(2, true);
      this.fileMD5 = in.a(3, true);
      this.fileSize = in.a(this.fileSize, 4, true);
      this.title = in.a(5, true);
      this.cats = in.a(6, true);
      this.desc = in.a(7, true);
      this.tags = in.a(8, true);
      this.liveStartTime = in.a(this.liveStartTime, 9, true);
      this.liveEndTime = in.a(this.liveEndTime, 10, true);
      this.biz = in.a(11, true);
      this.pid = in.a(12, true);
   }

   /**
    * Order follows the numbers 1 to 12, the same as readFrom.
    */
   public void writeTo(h out) {
      out.a(this.uin, 1);
      out.a(this.fileSHA, 2);
      out.a(this.fileMD5, 3);
      out.a(this.fileSize, 4);
      out.a(this.title, 5);
      out.a(this.cats, 6);
      out.a(this.desc, 7);
      out.a(this.tags, 8);
      out.a(this.liveStartTime, 9);
      out.a(this.liveEndTime, 10);
      out.a(this.biz, 11);
      out.a(this.pid, 12);
   }
}
