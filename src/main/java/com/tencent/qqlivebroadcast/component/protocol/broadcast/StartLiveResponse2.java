/*
 * Decodes the server's answer to a start-live request. The error code, message, pid, vid, chid,
 * sid and a config string are all required at tags 0 to 6, and a dirty-word string is optional at
 * tag 7. writeTo uses the same tag numbers, so the struct round-trips.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class StartLiveResponse2 extends JceStruct
{
  public int errCode = 0;
  public String errMsg = "";
  public String chid = "";
  public String pid = "";
  public String sConfig = "";
  public String sDirtyWord = "";
  public String sid = "";
  public String vid = "";

  public StartLiveResponse2()
  {
  }

  public StartLiveResponse2(int errCode, String errMsg, String pid, String vid, String chid, String sid, String sConfig, String sDirtyWord)
  {
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.pid = pid;
    this.vid = vid;
    this.chid = chid;
    this.sid = sid;
    this.sConfig = sConfig;
    this.sDirtyWord = sDirtyWord;
  }

  public void readFrom(JceInputStream input)
  {
    this.errCode = input.read(this.errCode, 0, true);
    this.errMsg = input.readString(1, true);
    this.pid = input.readString(2, true);
    this.vid = input.readString(3, true);
    this.chid = input.readString(4, true);
    this.sid = input.readString(5, true);
    this.sConfig = input.readString(6, true);
    // This is the only field that may be missing from the input; every earlier tag causes a decode
    // failure if absent.
    this.sDirtyWord = input.readString(7, false);
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.errCode, 0);
    output.write(this.errMsg, 1);
    output.write(this.pid, 2);
    output.write(this.vid, 3);
    output.write(this.chid, 4);
    output.write(this.sid, 5);
    output.write(this.sConfig, 6);
    // Tag 7 is left out when sDirtyWord is null, which readFrom accepts because that tag is
    // optional.
    if (this.sDirtyWord != null)
      output.write(this.sDirtyWord, 7);
  }
}
