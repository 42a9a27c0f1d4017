/*
 * Holds the home-page reply for a user. The error code, message, account and video type are
 * required at tags 0 to 3, while a map of user info keyed by integer, a pid list and a vid list
 * are optional at tags 4 to 6. The static cache fields are decoding templates built once in the
 * static block and handed to the JCE reader. readFrom stores what the reader returns in the public
 * fields, and writeTo skips each optional field that is null.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;
import com.tencent.qqlivebroadcast.component.protocol.bean.PidList;
import com.tencent.qqlivebroadcast.component.protocol.bean.VidList;

import java.util.HashMap;
import java.util.Map;

public final class UserHomeResponse extends JceStruct
{
  /**
   * The templates are assigned in the static block below rather than inline, but all of them exist
   * before any readFrom call.
   */
  static Account cache_account;
  static Map<Integer, String> cache_userInfo = new HashMap();
  static PidList cache_pidData;
  static VidList cache_vidData;
  public Account account = null;
  public PidList pidData = null;
  public int videoType = 0;
  public VidList vidData = null;
  public int errCode = 0;
  public String errMsg = "";
  public Map<Integer, String> userInfo = null;

  /**
   * The map template needs one sample entry, here an Integer key and a String value, so the reader
   * knows which key and value types to decode at tag 4.
   */
  static
  {
    cache_account = new Account();
    Integer localInteger = Integer.valueOf(0);
    cache_userInfo.put(localInteger, "");
    cache_pidData = new PidList();
    cache_vidData = new VidList();
  }

  public UserHomeResponse()
  {
  }

  public UserHomeResponse(int errCode, String errMsg, Account account, int videoType, Map<Integer, String> userInfo, PidList pidData, VidList vidData)
  {
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.account = account;
    this.videoType = videoType;
    this.userInfo = userInfo;
    this.pidData = pidData;
    this.vidData = vidData;
  }

  public void readFrom(JceInputStream input)
  {
    this.errCode = input.read(this.errCode, 0, true);
    this.errMsg = input.readString(1, true);
    this.account = ((Account)input.read(cache_account, 2, true));
    this.videoType = input.read(this.videoType, 3, true);
    // The cast from a raw Map relies on the template's entry types matching what the sender wrote
    // at tag 4.
    this.userInfo = ((Map)input.read((Object)cache_userInfo, 4, false));
    this.pidData = ((PidList)input.read(cache_pidData, 5, false));
    this.vidData = ((VidList)input.read(cache_vidData, 6, false));
  }

  public String toString()
  {
    return "UserHomeResponse [errCode=" + this.errCode + ", errMsg=" + this.errMsg + ", account=" + this.account + ", videoType=" + this.videoType + ", userInfo=" + this.userInfo + ", pidData=" + this.pidData + ", vidData=" + this.vidData + "]";
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.errCode, 0);
    output.write(this.errMsg, 1);
    output.write(this.account, 2);
    output.write(this.videoType, 3);
    // userInfo, pidData and vidData start as null, so a response built without them encodes only
    // tags 0 to 3.
    if (this.userInfo != null)
      output.write(this.userInfo, 4);
    if (this.pidData != null)
      output.write(this.pidData, 5);
    if (this.vidData != null)
      output.write(this.vidData, 6);
  }
}
