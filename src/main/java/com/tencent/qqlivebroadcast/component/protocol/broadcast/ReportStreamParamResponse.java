/*
 * A JCE reply with a required error code at tag 0 and a required message at tag 1; writeTo writes
 * both back under the same tags.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ReportStreamParamResponse extends JceStruct
{
  public int errCode = 0;
  public String errMsg = "";

  public ReportStreamParamResponse()
  {
  }

  public ReportStreamParamResponse(int errCode, String errMsg)
  {
    this.errCode = errCode;
    this.errMsg = errMsg;
  }

  public void readFrom(JceInputStream input)
  {
    this.errCode = input.read(this.errCode, 0, true);
    this.errMsg = input.readString(1, true);
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.errCode, 0);
    output.write(this.errMsg, 1);
  }
}
