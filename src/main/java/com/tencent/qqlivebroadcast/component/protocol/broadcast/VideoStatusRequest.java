package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.ArrayList;

public final class VideoStatusRequest extends c
{
  static ArrayList<String> cache_vidList = new ArrayList();
  public ArrayList<String> vidList = null;

  /**
   * Generic types are erased, so this single String element is what carries the list's element
   * type as an object.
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

  public void readFrom(f input)
  {
    this.vidList = ((ArrayList)input.a((Object)cache_vidList, 0, true));
  }

  public void writeTo(h output)
  {
    output.a(this.vidList, 0);
  }
}
