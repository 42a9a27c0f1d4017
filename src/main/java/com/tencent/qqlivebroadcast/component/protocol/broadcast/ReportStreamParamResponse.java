package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Two-field reply: errCode at tag 0 and errMsg at tag 1, both read with true and always written.
 */
public final class ReportStreamParamResponse extends c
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

  public void readFrom(f input)
  {
    this.errCode = input.a(this.errCode, 0, true);
    this.errMsg = input.a(1, true);
  }

  public void writeTo(h output)
  {
    output.a(this.errCode, 0);
    output.a(this.errMsg, 1);
  }
}
