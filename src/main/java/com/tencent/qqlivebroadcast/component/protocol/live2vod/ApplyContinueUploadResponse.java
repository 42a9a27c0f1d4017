package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Only code is read with true. Fields 2 to 5 are read with false.
 */
public final class ApplyContinueUploadResponse extends c {
   public int code = 0;
   public int exists = 0;
   public String serverIp = "";
   public short serverPort = 0;
   public String checkKey = "";

   public ApplyContinueUploadResponse() {
   }

   public ApplyContinueUploadResponse(int code, int exists, String serverIp, short serverPort, String checkKey) {
      this.code = code;
      this.exists = exists;
      this.serverIp = serverIp;
      this.serverPort = serverPort;
      this.checkKey = checkKey;
   }

   public void readFrom(f in) {
      this.code = in.a(this.code, 1, true);
      this.exists = in.a(this.exists, 2, false);
      this.serverIp = in.a(3, false);
      this.serverPort = in.a(this.serverPort, 4, false);
      this.checkKey = in.a(5, false);
   }

   public void writeTo(h out) {
      out.a(this.code, 1);
      out.a(this.exists, 2);
      // serverIp and checkKey are written only when non-null. The numeric fields are always
      // written, and the two strings are the only optional references.
      if(this.serverIp != null) {
         out.a(this.serverIp, 3);
      }

      out.a(this.serverPort, 4);
      if(this.checkKey != null) {
         out.a(this.checkKey, 5);
      }

   }
}
