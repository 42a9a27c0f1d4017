/*
 * Describes a subscription as JCE tags 0 to 3: a terminal page, a tag id, a zone id and a list of
 * group names. Both get-token requests and token payloads embed it. Only tag_id is always written;
 * the other three fields are left out of the output when null.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.SWSTerminalPage;

import java.util.ArrayList;

public final class SWSSubscribeInfo
        extends JceStruct {

  static SWSTerminalPage cache_page          = new SWSTerminalPage();
  /**
   * The one empty-string element only marks tag 3 as a list of strings for the reader; it is a
   * type sample, not content.
   */
  static ArrayList<String> cache_group_list       = new ArrayList();

  static {
    cache_group_list.add("");
  }

  public SWSTerminalPage page;

  public long tag_id;

  public String zone_id;

  public ArrayList<String> group_list;

  public SWSSubscribeInfo()
  {
    this.page = null;
    this.tag_id = 0L;
    this.zone_id = "";
    this.group_list = null;
  }

  public SWSSubscribeInfo(SWSTerminalPage page, long tag_id, String zone_id, ArrayList<String> group_list)
  {
    this.page = page;
    this.tag_id = tag_id;
    this.zone_id = zone_id;
    this.group_list = group_list;
  }

  public void readFrom(JceInputStream inputStream)
  {
    this.page = ((SWSTerminalPage)inputStream.read(cache_page, 0, false));
    this.tag_id = inputStream.read(this.tag_id, 1, false);
    // The constructor sets zone_id to "", but unlike tag 1 above, this read passes no fallback
    // value.
    this.zone_id = inputStream.readString(2, false);
    this.group_list = ((ArrayList)inputStream.read(cache_group_list, 3, false));
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.page != null) {
      outputStream.write(this.page, 0);
    }
    outputStream.write(this.tag_id, 1);
    if (this.zone_id != null) {
      outputStream.write(this.zone_id, 2);
    }
    if (this.group_list != null) {
      outputStream.write(this.group_list, 3);
    }
  }
}
