/*
 * Gift list reply that bundles the regular gift list, a version string, pack items, fans guardian
 * data, a uid, activity gifts and match gift data under tags 0 to 4, 6 and 7. Static templates
 * built at class load give the JCE reader the element type of each list and the type of each
 * nested struct. readFrom and writeTo walk the fields in the same ascending tag order.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGetGiftListRsp
  extends JceStruct
{
  static ArrayList<SGiftActivityItem> cache_activity_gift_list;
  static SGiftFansGuardian cache_fans_guardian;
  static SGiftMatch cache_match_gift;
  static ArrayList<SGiftPackItem> cache_pack_list;
  /**
   * This list is created in its own initializer, but it gets its element only in the static block
   * below, which runs after the field initializers.
   */
  static ArrayList<SGiftItem> cache_list = new ArrayList();
  public ArrayList<SGiftActivityItem> activity_gift_list = null;
  public SGiftFansGuardian fans_guardian = null;
  public SGiftMatch match_gift = null;
  public ArrayList<SGiftPackItem> pack_list = null;
  public ArrayList<SGiftItem> list = null;
  public long uid = 0L;
  public String version = "";
  
  static
  {
    // Each list template gets exactly one element so the reader can tell its element type; the
    // struct templates are single fresh instances.
    SGiftItem giftItem = new SGiftItem();
    cache_list.add(giftItem);
    cache_pack_list = new ArrayList();
    SGiftPackItem packItem = new SGiftPackItem();
    cache_pack_list.add(packItem);
    cache_fans_guardian = new SGiftFansGuardian();
    cache_activity_gift_list = new ArrayList();
    SGiftActivityItem activityItem = new SGiftActivityItem();
    cache_activity_gift_list.add(activityItem);
    cache_match_gift = new SGiftMatch();
  }
  
  public SGetGiftListRsp() {}
  
  public SGetGiftListRsp(ArrayList<SGiftItem> giftList, String giftVersion, ArrayList<SGiftPackItem> packList, SGiftFansGuardian fansGuardian, long userId, ArrayList<SGiftActivityItem> activityGiftList, SGiftMatch matchGift)
  {
    list = giftList;
    version = giftVersion;
    pack_list = packList;
    fans_guardian = fansGuardian;
    uid = userId;
    activity_gift_list = activityGiftList;
    match_gift = matchGift;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    list = ((ArrayList)input.read((Object)cache_list, 0, false));
    version = input.readString(1, false);
    pack_list = ((ArrayList)input.read((Object)cache_pack_list, 2, false));
    fans_guardian = ((SGiftFansGuardian)input.read(cache_fans_guardian, 3, false));
    uid = input.read(uid, 4, false);
    // No field in this class uses tag 5, so the tags go from uid at 4 straight to
    // activity_gift_list at 6.
    activity_gift_list = ((ArrayList)input.read((Object)cache_activity_gift_list, 6, false));
    match_gift = ((SGiftMatch)input.read(cache_match_gift, 7, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (list != null) {
      output.write(list, 0);
    }
    if (version != null) {
      output.write(version, 1);
    }
    if (pack_list != null) {
      output.write(pack_list, 2);
    }
    if (fans_guardian != null) {
      output.write(fans_guardian, 3);
    }
    // uid is a primitive and is always written, even as 0; every other field is written only when
    // non-null.
    output.write(uid, 4);
    if (activity_gift_list != null) {
      output.write(activity_gift_list, 6);
    }
    if (match_gift != null) {
      output.write(match_gift, 7);
    }
  }
}
