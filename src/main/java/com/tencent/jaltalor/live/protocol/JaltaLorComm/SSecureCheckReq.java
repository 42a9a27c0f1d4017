/*
 * Holds one request record of 25 fields and converts it to and from the JCE tagged binary format
 * through the readFrom and writeTo overrides of JceStruct. Each field is bound to a fixed tag from
 * 0 to 24. The tags follow the order of the full constructor's parameters, not the order in which
 * the fields are declared. Both directions treat every tag as optional, so a partly filled record
 * can be written and a stream lacking some tags can still be read.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSecureCheckReq
  extends JceStruct
{
  static int cache_e_msg_type = 0;
  /**
   * These initial values also serve as the fallbacks that readFrom keeps for numeric and boolean
   * tags missing from the stream, so b_check_content stays true, e_msg_type stays 1 and
   * i_secure_len stays 30 when their tags are absent.
   */
  public boolean b_check_content = true;
  public boolean b_check_user = false;
  public boolean b_dirty_check = false;
  public int e_msg_type = 1;
  public int i_cmd = 0;
  public int i_flag = 0;
  public int i_platform = 0;
  public int i_secure_len = 30;
  public int i_src = 0;
  public int i_subsrc = 0;
  public int i_to_acnt_type = 0;
  public int i_type = 0;
  public long l_register_time = 0L;
  public long l_room_id = 0L;
  public String str_check_content = "";
  public String str_egame_id = "";
  public String str_ext_id = "";
  public String str_id = "";
  public String str_imei = "";
  public String str_ip = "";
  public String str_message_id = "";
  public String str_nick = "";
  public String str_register_ip = "";
  public String str_tuid = "";
  public String str_wid = "";
  
  /**
   * Leaves every field at its declared default, which is the usual starting state before readFrom
   * fills it.
   */
  public SSecureCheckReq() {}
  
  /**
   * Assigns each parameter to its field with no checks, so null strings are accepted here and
   * later left out by writeTo.
   */
  public SSecureCheckReq(String str_check_content, int i_src, int i_type, String str_id, String str_ext_id, String str_ip, int i_secure_len, boolean b_dirty_check, String str_nick, int i_subsrc, long l_room_id, String str_imei, long l_register_time, String str_register_ip, int e_msg_type, boolean b_check_content, boolean b_check_user, String str_message_id, String str_wid, int i_cmd, String str_egame_id, int i_platform, int i_flag, int i_to_acnt_type, String str_tuid)
  {
    this.str_check_content = str_check_content;
    this.i_src = i_src;
    this.i_type = i_type;
    this.str_id = str_id;
    this.str_ext_id = str_ext_id;
    this.str_ip = str_ip;
    this.i_secure_len = i_secure_len;
    this.b_dirty_check = b_dirty_check;
    this.str_nick = str_nick;
    this.i_subsrc = i_subsrc;
    this.l_room_id = l_room_id;
    this.str_imei = str_imei;
    this.l_register_time = l_register_time;
    this.str_register_ip = str_register_ip;
    this.e_msg_type = e_msg_type;
    this.b_check_content = b_check_content;
    this.b_check_user = b_check_user;
    this.str_message_id = str_message_id;
    this.str_wid = str_wid;
    this.i_cmd = i_cmd;
    this.str_egame_id = str_egame_id;
    this.i_platform = i_platform;
    this.i_flag = i_flag;
    this.i_to_acnt_type = i_to_acnt_type;
    this.str_tuid = str_tuid;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // readString takes no fallback argument, so unlike the numeric reads below it does not pass in
    // the field's current value for the case where tag 0 is absent.
    this.str_check_content = input.readString(0, false);
    // Each numeric and boolean read passes the current value in as its fallback, and with required
    // set to false a missing tag leaves the field unchanged; for example, an empty stream leaves
    // i_src at 0.
    this.i_src = input.read(this.i_src, 1, false);
    this.i_type = input.read(this.i_type, 2, false);
    this.str_id = input.readString(3, false);
    this.str_ext_id = input.readString(4, false);
    this.str_ip = input.readString(5, false);
    // A fresh object reading a stream without tag 6 ends with i_secure_len at 30, its declared
    // default.
    this.i_secure_len = input.read(this.i_secure_len, 6, false);
    this.b_dirty_check = input.read(this.b_dirty_check, 7, false);
    this.str_nick = input.readString(8, false);
    this.i_subsrc = input.read(this.i_subsrc, 9, false);
    this.l_room_id = input.read(this.l_room_id, 10, false);
    this.str_imei = input.readString(11, false);
    this.l_register_time = input.read(this.l_register_time, 12, false);
    this.str_register_ip = input.readString(13, false);
    this.e_msg_type = input.read(this.e_msg_type, 14, false);
    this.b_check_content = input.read(this.b_check_content, 15, false);
    this.b_check_user = input.read(this.b_check_user, 16, false);
    this.str_message_id = input.readString(17, false);
    this.str_wid = input.readString(18, false);
    this.i_cmd = input.read(this.i_cmd, 19, false);
    this.str_egame_id = input.readString(20, false);
    this.i_platform = input.read(this.i_platform, 21, false);
    this.i_flag = input.read(this.i_flag, 22, false);
    this.i_to_acnt_type = input.read(this.i_to_acnt_type, 23, false);
    this.str_tuid = input.readString(24, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // A null string is skipped, so its tag is absent from the output rather than written as empty;
    // primitives are always written, even when they are zero or false.
    if (this.str_check_content != null) {
      output.write(this.str_check_content, 0);
    }
    output.write(this.i_src, 1);
    output.write(this.i_type, 2);
    if (this.str_id != null) {
      output.write(this.str_id, 3);
    }
    if (this.str_ext_id != null) {
      output.write(this.str_ext_id, 4);
    }
    if (this.str_ip != null) {
      output.write(this.str_ip, 5);
    }
    output.write(this.i_secure_len, 6);
    output.write(this.b_dirty_check, 7);
    if (this.str_nick != null) {
      output.write(this.str_nick, 8);
    }
    output.write(this.i_subsrc, 9);
    output.write(this.l_room_id, 10);
    if (this.str_imei != null) {
      output.write(this.str_imei, 11);
    }
    output.write(this.l_register_time, 12);
    if (this.str_register_ip != null) {
      output.write(this.str_register_ip, 13);
    }
    // Tag numbers must match the schema the peer uses, because renumbering a field makes the other
    // side read its value into a different field.
    output.write(this.e_msg_type, 14);
    output.write(this.b_check_content, 15);
    output.write(this.b_check_user, 16);
    if (this.str_message_id != null) {
      output.write(this.str_message_id, 17);
    }
    if (this.str_wid != null) {
      output.write(this.str_wid, 18);
    }
    output.write(this.i_cmd, 19);
    if (this.str_egame_id != null) {
      output.write(this.str_egame_id, 20);
    }
    output.write(this.i_platform, 21);
    output.write(this.i_flag, 22);
    output.write(this.i_to_acnt_type, 23);
    if (this.str_tuid != null) {
      output.write(this.str_tuid, 24);
    }
  }
}
