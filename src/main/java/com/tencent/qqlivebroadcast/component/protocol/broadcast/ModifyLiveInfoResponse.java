package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Reply to a live-info change. Each field has a fixed tag from 0 to 3, and readFrom and writeTo
 * use the same tag numbers.
 */
public final class ModifyLiveInfoResponse extends c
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

  public void readFrom(f input)
  {
    this.errCode = input.a(this.errCode, 0, true);
    this.errMsg = input.a(1, true);
    this.pid = input.a(2, true);
    this.sDirtyWord = input.a(3, false);
  }

  public void writeTo(h output)
  {
    output.a(this.errCode, 0);
    output.a(this.errMsg, 1);
    output.a(this.pid, 2);
    // sDirtyWord is the only field read with false, and it is the only one writeTo leaves out when
    // null.
    if (this.sDirtyWord != null)
      output.a(this.sDirtyWord, 3);
  }
}
