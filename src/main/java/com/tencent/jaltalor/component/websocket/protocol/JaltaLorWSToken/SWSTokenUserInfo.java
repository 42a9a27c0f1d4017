/*
 * User details inside a token payload, as JCE tags 0 to 5: uid, uuid, login type, an anchor flag,
 * admin level and a log flag. Every field except uuid is always written, and uuid is left out when
 * null.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWSTokenUserInfo
        extends JceStruct {
  public long uid;
  public String uuid = "";
  public int login_type = 0;
  /**
   * anchor defaults to true. readFrom passes the current value as the fallback, so a fresh object
   * keeps true when tag 3 is missing.
   */
  public boolean anchor = true;
  public int admin_level = 0;
  public int log_flag = 0;
  
  public SWSTokenUserInfo() {}
  
  public SWSTokenUserInfo(long uid, String uuid, int login_type, boolean anchor, int admin_level, int log_flag)
  {
    this.uid = uid;
    this.uuid = uuid;
    this.login_type = login_type;
    this.anchor = anchor;
    this.admin_level = admin_level;
    this.log_flag = log_flag;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.uid = inputStream.read(this.uid, 0, false);
    // Unlike the other reads here, no fallback is passed, so the "" default is not handed to this
    // call.
    this.uuid = inputStream.readString(1, false);
    this.login_type = inputStream.read(this.login_type, 2, false);
    this.anchor = inputStream.read(this.anchor, 3, false);
    this.admin_level = inputStream.read(this.admin_level, 4, false);
    this.log_flag = inputStream.read(this.log_flag, 5, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.uid, 0);
    if (this.uuid != null) {
      outputStream.write(this.uuid, 1);
    }
    outputStream.write(this.login_type, 2);
    outputStream.write(this.anchor, 3);
    outputStream.write(this.admin_level, 4);
    outputStream.write(this.log_flag, 5);
  }
}
