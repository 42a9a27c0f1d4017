/*
 * Pairs one level's base data with a map from integer keys to privilege entries, and encodes them
 * on JCE tags 0 and 1. readFrom and writeTo must use the same tag numbers, since the tag alone
 * links a field to its bytes.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户等级 权限信息
 */
public final class SLevelAndPrivilegeItem extends JceStruct {
  private static final long serialVersionUID = 0L;

  /**
   * 等级基础信息
   */
  @Nullable()
  public SLevelBaseInfo level_info = null;

  /**
   * 各权限对应信息
   */
  @Nullable()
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
  public void readFrom(JceInputStream dis) {
    // The static cache objects only tell the stream which type to decode at each tag, and the
    // result is cast back to the field's type.
    this.level_info = (SLevelBaseInfo) dis.read(SLevelAndPrivilegeItem.cache_level_info, 0, false);
    this.privilege_map = (Map<Integer, SPrivilegeItem>) dis.read((Object) SLevelAndPrivilegeItem.cache_privilege_map, 1, false);
  }

  @Override
  public void writeTo(JceOutputStream os) {
    // A null field is left out of the output, so a peer decoding this message finds that tag
    // absent.
    if (null != this.level_info) {
      os.write(this.level_info, 0);
    }
    if (null != this.privilege_map) {
      os.write(this.privilege_map, 1);
    }
  }

  static SLevelBaseInfo cache_level_info = new SLevelBaseInfo();

  /**
   * The single entry, keyed 0, shows the stream that the map holds Integer keys and SPrivilegeItem
   * values.
   */
  static Map<Integer, SPrivilegeItem> cache_privilege_map = new HashMap<Integer, SPrivilegeItem>();
  static {
    SPrivilegeItem item = new SPrivilegeItem();
    SLevelAndPrivilegeItem.cache_privilege_map.put(Integer.valueOf(0), item);
  }
}
