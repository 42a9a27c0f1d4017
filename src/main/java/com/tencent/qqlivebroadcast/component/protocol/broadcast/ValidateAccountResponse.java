/*
 * Decodes the result of an account validation. An error code, the account and a config string are
 * required at tags 0 to 2. The session id, user level, biz type, four display flags and two
 * default cover pictures are optional at tags 3 to 11. writeTo emits the same tags in the same
 * order; it always writes the int fields and skips any of the three optional strings that is null,
 * so each field round-trips under one fixed tag.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

public final class ValidateAccountResponse extends JceStruct
{
  /**
   * Template passed to the JCE reader so that tag 1 is decoded as an Account.
   */
  static Account cache_account = new Account();
  public Account account = null;
  public int bizType = 0;
  public int errCode = 0;
  public int fansListShowFlag = 0;
  public int giftFlag = 0;
  public int giftShowFlag = 0;
  public int incomeListShowFlag = 0;
  public String sConfig = "";
  public String sDefCoverPic = "";
  public String sDefCoverPicVertical = "";
  public String sid = "";
  public int userLevel = 0;

  public ValidateAccountResponse()
  {
  }

  public ValidateAccountResponse(int errCode, Account account, String sConfig, String sid, int userLevel, int bizType, int giftFlag, int giftShowFlag, int incomeListShowFlag, int fansListShowFlag, String sDefCoverPic, String sDefCoverPicVertical)
  {
    this.errCode = errCode;
    this.account = account;
    this.sConfig = sConfig;
    this.sid = sid;
    this.userLevel = userLevel;
    this.bizType = bizType;
    this.giftFlag = giftFlag;
    this.giftShowFlag = giftShowFlag;
    this.incomeListShowFlag = incomeListShowFlag;
    this.fansListShowFlag = fansListShowFlag;
    this.sDefCoverPic = sDefCoverPic;
    this.sDefCoverPicVertical = sDefCoverPicVertical;
  }

  public void readFrom(JceInputStream input)
  {
    this.errCode = input.read(this.errCode, 0, true);
    this.account = ((Account)input.read(cache_account, 1, true));
    this.sConfig = input.readString(2, true);
    // From tag 3 on, a sender may stop early, and any missing int keeps its current value, 0 by
    // default.
    this.sid = input.readString(3, false);
    this.userLevel = input.read(this.userLevel, 4, false);
    this.bizType = input.read(this.bizType, 5, false);
    this.giftFlag = input.read(this.giftFlag, 6, false);
    this.giftShowFlag = input.read(this.giftShowFlag, 7, false);
    this.incomeListShowFlag = input.read(this.incomeListShowFlag, 8, false);
    this.fansListShowFlag = input.read(this.fansListShowFlag, 9, false);
    this.sDefCoverPic = input.readString(10, false);
    this.sDefCoverPicVertical = input.readString(11, false);
  }

  public String toString()
  {
    // Covers every field, including both default cover strings.
    return "ValidateAccountResponse [errCode=" + this.errCode + ", account=" + this.account + ", sConfig=" + this.sConfig + ", sid=" + this.sid + ", userLevel=" + this.userLevel + ", bizType=" + this.bizType + ", giftFlag=" + this.giftFlag + ", giftShowFlag=" + this.giftShowFlag + ", incomeListShowFlag=" + this.incomeListShowFlag + ", fansListShowFlag=" + this.fansListShowFlag + ", sDefCoverPic=" + this.sDefCoverPic + ", sDefCoverPicVertical=" + this.sDefCoverPicVertical + "]";
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.errCode, 0);
    output.write(this.account, 1);
    output.write(this.sConfig, 2);
    if (this.sid != null)
      output.write(this.sid, 3);
    // The int fields at tags 4 to 9 are written even when they are 0, so the receiver always gets
    // them.
    output.write(this.userLevel, 4);
    output.write(this.bizType, 5);
    output.write(this.giftFlag, 6);
    output.write(this.giftShowFlag, 7);
    output.write(this.incomeListShowFlag, 8);
    output.write(this.fansListShowFlag, 9);
    // Null cover strings are skipped rather than written, which leaves tags 10 and 11 out of the
    // output.
    if (this.sDefCoverPic != null)
      output.write(this.sDefCoverPic, 10);
    if (this.sDefCoverPicVertical != null)
      output.write(this.sDefCoverPicVertical, 11);
  }
}
