package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Request with pid, vid and newVid at tags 0–2 and bizId at tag 3. The constructor takes its
 * arguments in tag order.
 */
public final class ReplaceVodRequest extends c
{
  public int bizId = 0;
  public String newVid = "";
  public String pid = "";
  public String vid = "";

  public ReplaceVodRequest()
  {
  }

  public ReplaceVodRequest(String pid, String vid, String newVid, int bizId)
  {
    this.pid = pid;
    this.vid = vid;
    this.newVid = newVid;
    this.bizId = bizId;
  }

  public void readFrom(f input)
  {
    this.pid = input.a(0, true);
    this.vid = input.a(1, true);
    this.newVid = input.a(2, true);
    // The current bizId (0 on a fresh instance) is passed into the read.
    this.bizId = input.a(this.bizId, 3, false);
  }

  public void writeTo(h output)
  {
    output.a(this.pid, 0);
    output.a(this.vid, 1);
    output.a(this.newVid, 2);
    output.a(this.bizId, 3);
  }
}
