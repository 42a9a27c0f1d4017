/*
 * Reports a stream's width and height for a pid and biz, together with the account, as a JCE
 * struct. readFrom requires tags 0 to 4 and treats bizId at tag 5 as optional. writeTo always
 * emits all six tags in the same order.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class ReportStreamParamRequest extends JceStruct
{
  /**
   * Shared template that tells the JCE reader which struct type to decode at tag 0; it is not the
   * request's account value.
   */
  static Account cache_account = new Account();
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

  public void readFrom(JceInputStream input)
  {
    this.account = ((Account)input.read(cache_account, 0, true));
    this.biz = input.readString(1, true);
    this.pid = input.readString(2, true);
    this.width = input.read(this.width, 3, true);
    this.height = input.read(this.height, 4, true);
    // An absent tag 5 leaves bizId at its current value, 0 unless it was set.
    this.bizId = input.read(this.bizId, 5, false);
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.account, 0);
    output.write(this.biz, 1);
    output.write(this.pid, 2);
    output.write(this.width, 3);
    output.write(this.height, 4);
    output.write(this.bizId, 5);
  }
}
