/*
 * Holds a resume-upload reply: a result code, an exists flag, and a server IP, port and check key
 * for the transfer. When reading, only the code at tag 1 is required and the other four are
 * optional.
 */
package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ApplyContinueUploadResponse extends JceStruct {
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

   public void readFrom(JceInputStream in) {
      this.code = in.read(this.code, 1, true);
      this.exists = in.read(this.exists, 2, false);
      this.serverIp = in.readString(3, false);
      this.serverPort = in.read(this.serverPort, 4, false);
      this.checkKey = in.readString(5, false);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.code, 1);
      out.write(this.exists, 2);
      // A null serverIp or checkKey is left out of the output instead of being written, which
      // matches their optional reads in readFrom.
      if(this.serverIp != null) {
         out.write(this.serverIp, 3);
      }

      out.write(this.serverPort, 4);
      if(this.checkKey != null) {
         out.write(this.checkKey, 5);
      }

   }
}
