/*
 * Requests several configuration sections at once as a list of SConfigReqItem at tag 0. readFrom
 * hands the decoder cache_sec_list, whose one default SConfigReqItem gives it the element type to
 * build; the list is created once at class load.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public class SGetGlobalConfigBatchReq
  extends JceStruct
{
  static ArrayList<SConfigReqItem> cache_sec_list;
  public ArrayList<SConfigReqItem> sec_list = null;
  
  static
  {
    // The list needs this one element, because the element is what tells the decoder which type to
    // decode.
    cache_sec_list = new ArrayList<>();
    SConfigReqItem item = new SConfigReqItem();
    cache_sec_list.add(item);
  }
  
  public SGetGlobalConfigBatchReq() {}
  
  public SGetGlobalConfigBatchReq(ArrayList<SConfigReqItem> sec_list)
  {
    this.sec_list = sec_list;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.sec_list = ((ArrayList)input.read((Object)cache_sec_list, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.sec_list != null) {
      output.write(this.sec_list, 0);
    }
  }
}
