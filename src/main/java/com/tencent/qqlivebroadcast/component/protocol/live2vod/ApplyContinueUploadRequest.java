/*
 * Carries the fields of a request to resume an upload for a given vid: a user number, the file's
 * SHA and MD5 digests, and its byte size. readFrom and writeTo put each field under the same tag,
 * 1 through 5. This keeps a struct written by writeTo readable field for field by readFrom.
 */
package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ApplyContinueUploadRequest extends JceStruct {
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

   /**
    * Every tag is read as required, so all five values must be present in the input.
    */
   public void readFrom(JceInputStream in) {
      this.vid = in.readString(1, true);
      this.uin = in.read(this.uin, 2, true);
      this.fileSHA = in.readString(3, true);
      this.fileMD5 = in.readString(4, true);
      this.fileSize = in.read(this.fileSize, 5, true);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.vid, 1);
      out.write(this.uin, 2);
      out.write(this.fileSHA, 3);
      out.write(this.fileMD5, 4);
      out.write(this.fileSize, 5);
   }
}
