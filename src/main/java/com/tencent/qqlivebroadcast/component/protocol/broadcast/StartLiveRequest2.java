/*
 * Builds the request that starts a live broadcast and maps its fields to JCE tags 0 to 14 in
 * constructor order. It carries the account, title, address, cover images, stream size, clarity
 * and topic. Tags 0 to 6 must be present when decoding, while tags 7 to 14 are optional, and each
 * numeric field falls back to its current value when its tag is missing. writeTo mirrors readFrom
 * and skips tags 12 and 13 when their strings are null.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class StartLiveRequest2 extends JceStruct
{
  /**
   * Decoding template that makes the reader build an Account for tag 0.
   */
  static Account cache_account = new Account();
  public String address = "";
  public Account account = null;
  /**
   * Starts at 80 rather than 0. Because readFrom passes the current value as the fallback, a
   * decoded request without tag 10 keeps 80.
   */
  public int bizId = 80;
  public String biz = "";
  public String coverPic = "";
  public String coverPicVertical = "";
  public String desc = "";
  public int force_start = 0;
  public int height = 0;
  public int live_clarity = 0;
  public String pid = "";
  public long topicId = 0L;
  public String topicValue = "";
  public String title = "";
  public int width = 0;

  public StartLiveRequest2()
  {
  }

  public StartLiveRequest2(Account account, String title, String address, String coverPic, String biz, int force_start, String pid, int live_clarity, int width, int height, int bizId, String desc, String coverPicVertical, String topicValue, long topicId)
  {
    this.account = account;
    this.title = title;
    this.address = address;
    this.coverPic = coverPic;
    this.biz = biz;
    this.force_start = force_start;
    this.pid = pid;
    this.live_clarity = live_clarity;
    this.width = width;
    this.height = height;
    this.bizId = bizId;
    this.desc = desc;
    this.coverPicVertical = coverPicVertical;
    this.topicValue = topicValue;
    this.topicId = topicId;
  }

  public void readFrom(JceInputStream input)
  {
    this.account = ((Account)input.read(cache_account, 0, true));
    this.title = input.readString(1, true);
    this.address = input.readString(2, true);
    this.coverPic = input.readString(3, true);
    this.biz = input.readString(4, true);
    this.force_start = input.read(this.force_start, 5, true);
    this.pid = input.readString(6, true);
    // Every tag from here on is optional. A sender that stops after tag 6 still decodes, and the
    // remaining numeric fields keep their initial values.
    this.live_clarity = input.read(this.live_clarity, 7, false);
    this.width = input.read(this.width, 8, false);
    this.height = input.read(this.height, 9, false);
    this.bizId = input.read(this.bizId, 10, false);
    this.desc = input.readString(11, false);
    this.coverPicVertical = input.readString(12, false);
    this.topicValue = input.readString(13, false);
    this.topicId = input.read(this.topicId, 14, false);
  }

  public String toString()
  {
    // The text lists the fields only through desc; coverPicVertical, topicValue and topicId do not
    // appear in it.
    return "StartLiveRequest2 [account=" + this.account + ", title=" + this.title + ", address=" + this.address + ", coverPic=" + this.coverPic + ", biz=" + this.biz + ", force_start=" + this.force_start + ", pid=" + this.pid + ", live_clarity=" + this.live_clarity + ", width=" + this.width + ", height=" + this.height + ", bizId=" + this.bizId + ", desc=" + this.desc + "]";
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.account, 0);
    output.write(this.title, 1);
    output.write(this.address, 2);
    output.write(this.coverPic, 3);
    output.write(this.biz, 4);
    output.write(this.force_start, 5);
    output.write(this.pid, 6);
    output.write(this.live_clarity, 7);
    output.write(this.width, 8);
    output.write(this.height, 9);
    output.write(this.bizId, 10);
    output.write(this.desc, 11);
    // The two vertical-cover and topic strings are the only ones guarded, so a null in either just
    // drops tag 12 or 13 from the output.
    if (this.coverPicVertical != null)
      output.write(this.coverPicVertical, 12);
    if (this.topicValue != null)
      output.write(this.topicValue, 13);
    // topicId is a long and is always written, so even 0 goes out as tag 14.
    output.write(this.topicId, 14);
  }
}
