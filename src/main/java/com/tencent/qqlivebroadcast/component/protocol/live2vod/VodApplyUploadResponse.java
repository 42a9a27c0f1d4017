package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Carries newVid where ApplyUploadResponse has vid and pid. All five fields pass true, and none of
 * the strings is null-checked in writeTo.
 */
public final class VodApplyUploadResponse extends c {
   public int code = 0;
   public String newVid = "";
   public String serverIp = "";
   public short serverPort = 0;
   public String checkKey = "";

   public VodApplyUploadResponse() {
   }

   public VodApplyUploadResponse(int code, String newVid, String serverIp, short serverPort, String checkKey) {
      this.code = code;
      this.newVid = newVid;
      this.serverIp = serverIp;
      this.serverPort = serverPort;
      this.checkKey = checkKey;
   }

   public void readFrom(f in) {
      this.code = in.a(this.code, 1, true);
      this.newVid = in.a(2, true);
      this.serverIp = in.a(3, true);
      this.serverPort = in.a(this.serverPort, 4, true);
      this.checkKey = in.a(5, true);
   }

   public void writeTo(h out) {
      out.a(this.code, 1);
      out.a(this.newVid, 2);
      out.a(this.serverIp, 3);
      out.a(this.serverPort, 4);
      out.a(this.checkKey, 5);
   }
}
