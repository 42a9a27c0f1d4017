/*
 * Asks for the status of a list of video ids, sent as a required string list at JCE tag 0.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class VideoStatusRequest extends JceStruct
{
  static ArrayList<String> cache_vidList = new ArrayList();
  public ArrayList<String> vidList = null;

  /**
   * The single empty string tells the reader that the list's element type is String.
   */
  static
  {
    cache_vidList.add("");
  }

  public VideoStatusRequest()
  {
  }

  public VideoStatusRequest(ArrayList<String> vidList)
  {
    this.vidList = vidList;
  }

  public void readFrom(JceInputStream input)
  {
    this.vidList = ((ArrayList)input.read((Object)cache_vidList, 0, true));
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.vidList, 0);
  }
}
