/*
 * Requests a user's home data for an account and a video type, with an optional paging context, as
 * a JCE struct over tags 0 to 2.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class UserHomeRequest extends JceStruct
{
  /**
   * Template that tells the reader to decode tag 0 as an Account.
   */
  static Account cache_account = new Account();
  public Account account = null;
  public String pageContext = "";
  public int videoType = 0;

  public UserHomeRequest()
  {
  }

  public UserHomeRequest(Account account, int videoType, String pageContext)
  {
    this.account = account;
    this.videoType = videoType;
    this.pageContext = pageContext;
  }

  public void readFrom(JceInputStream input)
  {
    this.account = ((Account)input.read(cache_account, 0, true));
    this.videoType = input.read(this.videoType, 1, true);
    // pageContext may be absent in the input. writeTo likewise omits tag 2 when the field is null,
    // so a caller can leave it unset.
    this.pageContext = input.readString(2, false);
  }

  public String toString()
  {
    return "UserHomeRequest [account=" + this.account + ", videoType=" + this.videoType + ", pageContext=" + this.pageContext + "]";
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.account, 0);
    output.write(this.videoType, 1);
    if (this.pageContext != null)
      output.write(this.pageContext, 2);
  }
}
