/*
 * Holds a result code, a newVid string, and a server IP, port and check key, at tags 1 to 5.
 */
package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class VodApplyUploadResponse extends JceStruct {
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

   /**
    * All five tags are read as required, unlike ApplyContinueUploadResponse, where only the code
    * is. Any producer of this reply must therefore supply every field.
    */
   public void readFrom(JceInputStream in) {
      this.code = in.read(this.code, 1, true);
      this.newVid = in.readString(2, true);
      this.serverIp = in.readString(3, true);
      this.serverPort = in.read(this.serverPort, 4, true);
      this.checkKey = in.readString(5, true);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.code, 1);
      out.write(this.newVid, 2);
      out.write(this.serverIp, 3);
      out.write(this.serverPort, 4);
      out.write(this.checkKey, 5);
   }
}
