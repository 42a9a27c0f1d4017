/*
 * Holds an upload application result: a code, vid and pid strings, a server IP and port, and a
 * check key. All six tags are required in readFrom and written unconditionally by writeTo.
 * ApplyContinueUploadResponse, by contrast, treats everything except its code as optional.
 */
package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ApplyUploadResponse extends JceStruct {
   public int code = 0;
   public String vid = "";
   public String pid = "";
   public String serverIp = "";
   /**
    * serverPort is a signed short, so a port above 32767 reads back negative. For example, 40000
    * is stored as -25536 and must be masked with 0xFFFF before use.
    */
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

   public void readFrom(JceInputStream in) {
      this.code = in.read(this.code, 1, true);
      this.vid = in.readString(2, true);
      this.pid = in.readString(3, true);
      this.serverIp = in.readString(4, true);
      this.serverPort = in.read(this.serverPort, 5, true);
      this.checkKey = in.readString(6, true);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.code, 1);
      out.write(this.vid, 2);
      out.write(this.pid, 3);
      out.write(this.serverIp, 4);
      out.write(this.serverPort, 5);
      out.write(this.checkKey, 6);
   }
}
