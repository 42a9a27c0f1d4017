/*
 * Carries a token request as JCE tags 0 to 6: subscription info, a scene flag, a version, a
 * message sequence, keepalive parameters, a list of sequences and a user id. readFrom and writeTo
 * must use the same tag for each field. Object fields are left out of the output when null, while
 * the four long fields are always written.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWSGetTokenReq
        extends JceStruct {

  static SWSSubscribeInfo  cache_subinfo        = new SWSSubscribeInfo();
  static SDCKeepaliveParam cache_dc_param       = new SDCKeepaliveParam();
  /**
   * The single 0L element only marks tag 5 as a list of longs for the reader; it is a type sample,
   * not content.
   */
  static ArrayList<Long>   cache_message_seq_list = new ArrayList();

  static {
    cache_message_seq_list.add(0L);
  }

  public SWSSubscribeInfo  subinfo;
  public long scene_flag;
  public long version;
  public long message_seq;
  public SDCKeepaliveParam dc_param;
  public ArrayList<Long>   message_seq_list;
  public long uid;

  public SWSGetTokenReq()
  {
    this.subinfo = null;
    this.scene_flag = 0L;
    this.version = 0L;
    // -1 stands for "no sequence given". Because writeTo always emits tag 3, a default request
    // sends -1.
    this.message_seq = -1L;
    this.dc_param = null;
    this.message_seq_list = null;
    this.uid = 0L;
  }

  public SWSGetTokenReq(SWSSubscribeInfo subinfo, long scene_flag, long version, long message_seq, SDCKeepaliveParam dc_param, ArrayList<Long> message_seq_list, long uid)
  {
    this.subinfo = subinfo;
    this.scene_flag = scene_flag;
    this.version = version;
    this.message_seq = message_seq;
    this.dc_param = dc_param;
    this.message_seq_list = message_seq_list;
    this.uid = uid;
  }

  public void readFrom(JceInputStream inputStream)
  {
    this.subinfo = ((SWSSubscribeInfo)inputStream.read(cache_subinfo, 0, false));
    // The current value is the fallback kept when the tag is absent. A default-built request
    // therefore keeps 0 here and -1 for tag 3.
    this.scene_flag = inputStream.read(this.scene_flag, 1, false);
    this.version = inputStream.read(this.version, 2, false);
    this.message_seq = inputStream.read(this.message_seq, 3, false);
    this.dc_param = ((SDCKeepaliveParam)inputStream.read(cache_dc_param, 4, false));
    this.message_seq_list = ((ArrayList)inputStream.read(cache_message_seq_list, 5, false));
    this.uid = inputStream.read(this.uid, 6, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.subinfo != null) {
      outputStream.write(this.subinfo, 0);
    }
    outputStream.write(this.scene_flag, 1);
    outputStream.write(this.version, 2);
    outputStream.write(this.message_seq, 3);
    if (this.dc_param != null) {
      outputStream.write(this.dc_param, 4);
    }
    if (this.message_seq_list != null) {
      outputStream.write(this.message_seq_list, 5);
    }
    outputStream.write(this.uid, 6);
  }
}
