package com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户等级 权限信息
 */
public final class SLevelAndPrivilegeItem extends g_2 {
  private static final long serialVersionUID = 0L;

  /**
   * 等级基础信息
   */
  @i0()
  public SLevelBaseInfo level_info = null;

  /**
   * 各权限对应信息
   */
  @i0()
  public Map<Integer, SPrivilegeItem> privilege_map = null;

  public SLevelAndPrivilegeItem() {
  }

  public SLevelAndPrivilegeItem(SLevelBaseInfo level_info) {
    this.level_info = level_info;
  }

  public SLevelAndPrivilegeItem(SLevelBaseInfo level_info, Map<Integer, SPrivilegeItem> privilege_map) {
    this.level_info = level_info;
    this.privilege_map = privilege_map;
  }

  @Override
  public void readFrom(e_2 dis) {
    // Tags 0 and 1 must match those in writeTo. The static cache objects are passed to every read
    // and shared by all instances, so they must not be modified.
    this.level_info = (SLevelBaseInfo) dis.b(SLevelAndPrivilegeItem.cache_level_info, 0, false);
    this.privilege_map = (Map<Integer, SPrivilegeItem>) dis.a((Object) SLevelAndPrivilegeItem.cache_privilege_map, 1, false);
  }

  @Override
  public void writeTo(f_2 os) {
    // A null field is left out of the output, so readers must accept either field being absent.
    if (null != this.level_info) {
      os.a(this.level_info, 0);
    }
    if (null != this.privilege_map) {
      os.a(this.privilege_map, 1);
    }
  }

  static SLevelBaseInfo cache_level_info = new SLevelBaseInfo();

  /**
   * This sample map holds one entry: key 0 with a default SPrivilegeItem. Being static, it is
   * shared and must stay unchanged.
   */
  static Map<Integer, SPrivilegeItem> cache_privilege_map = new HashMap<Integer, SPrivilegeItem>();
  static {
    SPrivilegeItem item = new SPrivilegeItem();
    SLevelAndPrivilegeItem.cache_privilege_map.put(Integer.valueOf(0), item);
  }
}
