/*
 * Reply holding three SGiftPanelBannerInfo structs: h_info at tag 0, v_info at tag 1 and pc_info
 * at tag 2. Each has its own static template, built in the static block, which the reader uses as
 * the type to decode.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGiftPanelBannerInfoRsp
  extends JceStruct
{
  static SGiftPanelBannerInfo cache_h_info;
  static SGiftPanelBannerInfo cache_pc_info;
  static SGiftPanelBannerInfo cache_v_info;
  public SGiftPanelBannerInfo h_info = null;
  public SGiftPanelBannerInfo pc_info = null;
  public SGiftPanelBannerInfo v_info = null;
  
  /**
   * The templates are created once at class load and shared by every instance.
   */
  static
  {
    cache_h_info = new SGiftPanelBannerInfo();
    cache_v_info = new SGiftPanelBannerInfo();
    cache_pc_info = new SGiftPanelBannerInfo();
  }
  
  public SGetGiftPanelBannerInfoRsp() {}
  
  public SGetGiftPanelBannerInfoRsp(SGiftPanelBannerInfo hInfo, SGiftPanelBannerInfo vInfo, SGiftPanelBannerInfo pcInfo)
  {
    h_info = hInfo;
    v_info = vInfo;
    pc_info = pcInfo;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // Read order follows tags 0, 1 and 2, matching writeTo, even though the field declarations
    // list pc_info before v_info.
    h_info = ((SGiftPanelBannerInfo)input.read(cache_h_info, 0, false));
    v_info = ((SGiftPanelBannerInfo)input.read(cache_v_info, 1, false));
    pc_info = ((SGiftPanelBannerInfo)input.read(cache_pc_info, 2, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // Each banner is written only if non-null, so any of the three tags may be absent.
    if (h_info != null) {
      output.write(h_info, 0);
    }
    if (v_info != null) {
      output.write(v_info, 1);
    }
    if (pc_info != null) {
      output.write(pc_info, 2);
    }
  }
}
