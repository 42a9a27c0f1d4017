package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class ReportStreamParamRequest extends c
{
  /**
   * This static instance is passed to every readFrom call for tag 0, so any change to it carries
   * over into all later reads.
   */
  static Account cache_account = new Account();
  /**
   * The no-arg constructor leaves this null, and writeTo passes it on without a null check.
   */
  public Account account = null;
  public int bizId = 0;
  public String biz = "";
  public int height = 0;
  public String pid = "";
  public int width = 0;

  public ReportStreamParamRequest()
  {
  }

  public ReportStreamParamRequest(Account account, String biz, String pid, int width, int height, int bizId)
  {
    this.account = account;
    this.biz = biz;
    this.pid = pid;
    this.width = width;
    this.height = height;
    this.bizId = bizId;
  }

  public void readFrom(f input)
  {
    this.account = ((Account)input.a(cache_account, 0, true));
    this.biz = input.a(1, true);
    this.pid = input.a(2, true);
    this.width = input.a(this.width, 3, true);
    this.height = input.a(this.height, 4, true);
    // bizId is the only field here read with false.
    this.bizId = input.a(this.bizId, 5, false);
  }

  public void writeTo(h output)
  {
    output.a(this.account, 0);
    output.a(this.biz, 1);
    output.a(this.pid, 2);
    output.a(this.width, 3);
    output.a(this.height, 4);
    output.a(this.bizId, 5);
  }
}
