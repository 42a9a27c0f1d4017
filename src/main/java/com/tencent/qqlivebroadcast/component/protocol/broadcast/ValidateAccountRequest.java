/*
 * Asks the server to validate an account for a biz. The account goes in required tag 0, and the
 * biz name and biz id go in optional tags 1 and 2.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class ValidateAccountRequest extends JceStruct
{
  /**
   * Decoding template so that tag 0 is read as an Account.
   */
  static Account cache_account = new Account();
  public Account account = null;
  public String biz = "";
  public int bizId = 0;

  public ValidateAccountRequest()
  {
  }

  public ValidateAccountRequest(Account account, String biz, int bizId)
  {
    this.account = account;
    this.biz = biz;
    this.bizId = bizId;
  }

  public void readFrom(JceInputStream input)
  {
    this.account = ((Account)input.read(cache_account, 0, true));
    // Both biz fields are optional on read, and an absent bizId keeps the field's current value.
    this.biz = input.readString(1, false);
    this.bizId = input.read(this.bizId, 2, false);
  }

  public String toString()
  {
    return "ValidateAccountRequest: [biz=" + this.biz + ", bizId=" + this.bizId + ", account=" + this.account + "]";
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.account, 0);
    // biz is the only field guarded here; bizId is a primitive and is always written under tag 2.
    if (this.biz != null)
      output.write(this.biz, 1);
    output.write(this.bizId, 2);
  }
}
