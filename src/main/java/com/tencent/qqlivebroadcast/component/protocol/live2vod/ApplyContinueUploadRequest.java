package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Wire message pairing each field with a fixed number, 1 to 5, that readFrom and writeTo use
 * alike. Renumbering one side alone breaks the pairing.
 */
public final class ApplyContinueUploadRequest extends c {
   public String vid = "";
   public long uin = 0L;
   public String fileSHA = "";
   public String fileMD5 = "";
   public long fileSize = 0L;

   public ApplyContinueUploadRequest() {
   }

   public ApplyContinueUploadRequest(String vid, long uin, String fileSHA, String fileMD5, long fileSize) {
      this.vid = vid;
      this.uin = uin;
      this.fileSHA = fileSHA;
      this.fileMD5 = fileMD5;
      this.fileSize = fileSize;
   }

   public void readFrom(f in) {
      this.vid = in.a(1, true);
      this.uin = in.a(this.uin, 2, true);
      this.fileSHA = in.a(3, true);
      this.fileMD5 = in.a(4, true);
      this.fileSize = in.a(this.fileSize, 5, true);
   }

   public void writeTo(h out) {
      out.a(this.vid, 1);
      out.a(this.uin, 2);
      out.a(this.fileSHA, 3);
      out.a(this.fileMD5, 4);
      out.a(this.fileSize, 5);
   }
}
