package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Unlike ApplyContinueUploadResponse, every field here is passed true and written without a null
 * check, so serverIp and checkKey are not optional.
 */
public final class ApplyUploadResponse extends c {
   public int code = 0;
   public String vid = "";
   public String pid = "";
   public String serverIp = "";
   public short serverPort = 0;
   public String checkKey = "";

   public ApplyUploadResponse() {
   }

   public ApplyUploadResponse(int code, String vid, String pid, String serverIp, short serverPort, String checkKey) {
      this.code = code;
      this.vid = vid;
      this.pid = pid;
      this.serverIp = serverIp;
      this.serverPort = serverPort;
      this.checkKey = checkKey;
   }

   /**
    * Numbers 1 to 6 must stay aligned with writeTo.
    */
   public void readFrom(f in) {
      this.code = in.a(this.code, 1, true);
      this.vid = in.a(2, true);
      this.pid = in.a(3, true);
      this.serverIp = in.a(4, true);
      this.serverPort = in.a(this.serverPort, 5, true);
      this.checkKey = in.a(6, true);
   }

   public void writeTo(h out) {
      out.a(this.code, 1);
      out.a(this.vid, 2);
      out.a(this.pid, 3);
      out.a(this.serverIp, 4);
      out.a(this.serverPort, 5);
      out.a(this.checkKey, 6);
   }
}
