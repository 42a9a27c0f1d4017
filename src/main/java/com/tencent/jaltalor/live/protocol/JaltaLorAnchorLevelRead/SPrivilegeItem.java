package com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限对应详细信息
 */
public final class SPrivilegeItem extends g_2 {
  private static final long serialVersionUID = 0L;

  /**
   * 权限状态
   */
  public int status = 0;

  /**
   * 权限值，默认为0
   */
  public int value = 0;

  /**
   * 权限附加参数
   */
  @i0()
  public Map<String, String> params = null;

  public SPrivilegeItem() {
  }

  public SPrivilegeItem(int status) {
    this.status = status;
  }

  public SPrivilegeItem(int status, int value) {
    this.status = status;
    this.value = value;
  }

  public SPrivilegeItem(int status, int value, Map<String, String> params) {
    this.status = status;
    this.value = value;
    this.params = params;
  }

  @Override
  public void readFrom(e_2 dis) {
    this.status = dis.a(this.status, 0, false);
    this.value = dis.a(this.value, 1, false);
    // params is read against the shared static sample map. writeTo skips it while it is null,
    // which is its initial value.
    this.params = (Map<String, String>) dis.a((Object) SPrivilegeItem.cache_params, 2, false);
  }

  @Override
  public void writeTo(f_2 os) {
    os.a(this.status, 0);
    os.a(this.value, 1);
    if (null != this.params) {
      os.a(this.params, 2);
    }
  }

  static int cache_status = 0;

  static Map<String, String> cache_params = null;
  static {
    // The sample map holds a single entry with an empty key and an empty value. It is static and
    // shared, so it must stay unmodified.
    SPrivilegeItem.cache_params = new HashMap<String, String>();
    String emptyKey = "";
    String emptyValue = "";
    SPrivilegeItem.cache_params.put(emptyKey, emptyValue);
  }
}
