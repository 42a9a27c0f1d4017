package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

/**
 * Home-page request. account (tag 0) and videoType (tag 1) are read with true, and pageContext
 * (tag 2) with false.
 */
public final class UserHomeRequest extends c
{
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

  public void readFrom(f input)
  {
    this.account = ((Account)input.a(cache_account, 0, true));
    this.videoType = input.a(this.videoType, 1, true);
    this.pageContext = input.a(2, false);
  }

  public String toString()
  {
    return "UserHomeRequest [account=" + this.account + ", videoType=" + this.videoType + ", pageContext=" + this.pageContext + "]";
  }

  public void writeTo(h output)
  {
    output.a(this.account, 0);
    output.a(this.videoType, 1);
    // pageContext is written only when non-null, so a null context leaves out tag 2.
    if (this.pageContext != null)
      output.a(this.pageContext, 2);
  }
}
