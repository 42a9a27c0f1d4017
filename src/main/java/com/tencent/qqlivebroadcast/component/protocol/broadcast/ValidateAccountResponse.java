package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;

/**
 * Account-check reply. errCode, account and sConfig (tags 0–2) are read with true, and tags 3–11
 * with false.
 */
public final class ValidateAccountResponse extends c
{
  /**
   * This static instance is passed to every readFrom for tag 1, so a change to it carries over
   * into all later reads.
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

  public void readFrom(f input)
  {
    this.errCode = input.a(this.errCode, 0, true);
    this.account = ((Account)input.a(cache_account, 1, true));
    this.sConfig = input.a(2, true);
    this.sid = input.a(3, false);
    // The int flags at tags 4–9 hand their current values (0 on a fresh instance) into the read.
    this.userLevel = input.a(this.userLevel, 4, false);
    this.bizType = input.a(this.bizType, 5, false);
    this.giftFlag = input.a(this.giftFlag, 6, false);
    this.giftShowFlag = input.a(this.giftShowFlag, 7, false);
    this.incomeListShowFlag = input.a(this.incomeListShowFlag, 8, false);
    this.fansListShowFlag = input.a(this.fansListShowFlag, 9, false);
    this.sDefCoverPic = input.a(10, false);
    this.sDefCoverPicVertical = input.a(11, false);
  }

  public String toString()
  {
    return "ValidateAccountResponse [errCode=" + this.errCode + ", account=" + this.account + ", sConfig=" + this.sConfig + ", sid=" + this.sid + ", userLevel=" + this.userLevel + ", bizType=" + this.bizType + ", giftFlag=" + this.giftFlag + ", giftShowFlag=" + this.giftShowFlag + ", incomeListShowFlag=" + this.incomeListShowFlag + ", fansListShowFlag=" + this.fansListShowFlag + ", sDefCoverPic=" + this.sDefCoverPic + ", sDefCoverPicVertical=" + this.sDefCoverPicVertical + "]";
  }

  public void writeTo(h output)
  {
    output.a(this.errCode, 0);
    output.a(this.account, 1);
    output.a(this.sConfig, 2);
    // Among the optional fields, only the strings (sid, sDefCoverPic, sDefCoverPicVertical) are
    // null-checked. The int flags at tags 4–9 cannot be null and are always written.
    if (this.sid != null)
      output.a(this.sid, 3);
    output.a(this.userLevel, 4);
    output.a(this.bizType, 5);
    output.a(this.giftFlag, 6);
    output.a(this.giftShowFlag, 7);
    output.a(this.incomeListShowFlag, 8);
    output.a(this.fansListShowFlag, 9);
    if (this.sDefCoverPic != null)
      output.a(this.sDefCoverPic, 10);
    if (this.sDefCoverPicVertical != null)
      output.a(this.sDefCoverPicVertical, 11);
  }
}
