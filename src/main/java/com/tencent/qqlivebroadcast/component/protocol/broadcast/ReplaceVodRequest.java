/*
 * Carries a request to swap one video id for another under a pid as a JCE struct. Its tags 0 to 3
 * follow the constructor's argument order, not the order the fields are declared in.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ReplaceVodRequest extends JceStruct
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

  public void readFrom(JceInputStream input)
  {
    this.pid = input.readString(0, true);
    this.vid = input.readString(1, true);
    this.newVid = input.readString(2, true);
    // bizId is optional. When tag 3 is absent, the field's current value, which the reader takes
    // as its fallback, is kept.
    this.bizId = input.read(this.bizId, 3, false);
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.pid, 0);
    output.write(this.vid, 1);
    output.write(this.newVid, 2);
    output.write(this.bizId, 3);
  }
}
