/*
 * Token contents as a JCE struct at tags 0 to 4: a head, a payload, a message sequence, keepalive
 * parameters and a list of sequences. It shares message_seq, dc_param and message_seq_list with
 * SWSGetTokenReq, but at different tag numbers, so the two layouts must not be mixed up. writeTo
 * always emits tag 2 and skips each null object field. readFrom decodes nested structs through the
 * static prototypes.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWSToken
        extends JceStruct {

  static SWSTokenHead      cache_head              = new SWSTokenHead();
  static SWSTokenPayload   cache_data              = new SWSTokenPayload();
  static SDCKeepaliveParam cache_dc_param          = new SDCKeepaliveParam();
  /**
   * The single 0L entry only marks tag 4 as a list of longs for the reader.
   */
  static ArrayList<Long>   cache_message_seq_list  = new ArrayList();

  static {
    cache_message_seq_list.add(0L);
  }

  public SWSTokenHead head;
  public SWSTokenPayload    data;
  public long message_seq;
  public SDCKeepaliveParam dc_param;
  public ArrayList<Long>   message_seq_list;

  public SWSToken()
  {
    this.head = null;
    this.data = null;
    // -1 is what gets written for tag 2 when no sequence is set. It is also what readFrom keeps on
    // a fresh object when tag 2 is absent.
    this.message_seq = -1L;
    this.dc_param = null;
    this.message_seq_list = null;
  }

  public SWSToken(SWSTokenHead head, SWSTokenPayload data, long message_seq, SDCKeepaliveParam dc_param, ArrayList<Long> message_seq_list)
  {
    this.head = head;
    this.data = data;
    this.message_seq = message_seq;
    this.dc_param = dc_param;
    this.message_seq_list = message_seq_list;
  }

  public void readFrom(JceInputStream inputStream)
  {
    this.head = ((SWSTokenHead)inputStream.read(cache_head, 0, false));
    this.data = ((SWSTokenPayload)inputStream.read(cache_data, 1, false));
    this.message_seq = inputStream.read(this.message_seq, 2, false);
    this.dc_param = ((SDCKeepaliveParam)inputStream.read(cache_dc_param, 3, false));
    this.message_seq_list = ((ArrayList)inputStream.read(cache_message_seq_list, 4, false));
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.head != null) {
      outputStream.write(this.head, 0);
    }
    if (this.data != null) {
      outputStream.write(this.data, 1);
    }
    outputStream.write(this.message_seq, 2);
    if (this.dc_param != null) {
      outputStream.write(this.dc_param, 3);
    }
    if (this.message_seq_list != null) {
      outputStream.write(this.message_seq_list, 4);
    }
  }
}
