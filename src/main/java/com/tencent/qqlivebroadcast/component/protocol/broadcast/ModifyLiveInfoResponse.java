/*
 * Holds the reply to a live-info change as a JCE struct. readFrom decodes tags 0 to 3 into the
 * four public fields, and writeTo encodes them back under the same tags. The error code, message
 * and pid are required when decoding; the dirty-word string at tag 3 is optional.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ModifyLiveInfoResponse extends JceStruct
{
  public int errCode = 0;
  public String errMsg = "";
  public String pid = "";
  public String sDirtyWord = "";

  public ModifyLiveInfoResponse()
  {
  }

  public ModifyLiveInfoResponse(int errCode, String errMsg, String pid, String sDirtyWord)
  {
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.pid = pid;
    this.sDirtyWord = sDirtyWord;
  }

  public void readFrom(JceInputStream input)
  {
    this.errCode = input.read(this.errCode, 0, true);
    this.errMsg = input.readString(1, true);
    this.pid = input.readString(2, true);
    this.sDirtyWord = input.readString(3, false);
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.errCode, 0);
    output.write(this.errMsg, 1);
    output.write(this.pid, 2);
    // Tag 3 is written only when sDirtyWord is non-null, which matches its optional read.
    if (this.sDirtyWord != null)
      output.write(this.sDirtyWord, 3);
  }
}
