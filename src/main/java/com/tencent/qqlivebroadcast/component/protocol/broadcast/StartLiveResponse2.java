package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Start-live reply. Tags 0–6 are read with true and always written, while sDirtyWord at tag 7 is
 * read with false.
 */
public final class StartLiveResponse2 extends c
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

  public void readFrom(f input)
  {
    this.errCode = input.a(this.errCode, 0, true);
    this.errMsg = input.a(1, true);
    this.pid = input.a(2, true);
    this.vid = input.a(3, true);
    this.chid = input.a(4, true);
    this.sid = input.a(5, true);
    this.sConfig = input.a(6, true);
    this.sDirtyWord = input.a(7, false);
  }

  public void writeTo(h output)
  {
    output.a(this.errCode, 0);
    output.a(this.errMsg, 1);
    output.a(this.pid, 2);
    output.a(this.vid, 3);
    output.a(this.chid, 4);
    output.a(this.sid, 5);
    output.a(this.sConfig, 6);
    // sDirtyWord is the only field dropped from the output when null.
    if (this.sDirtyWord != null)
      output.a(this.sDirtyWord, 7);
  }
}
