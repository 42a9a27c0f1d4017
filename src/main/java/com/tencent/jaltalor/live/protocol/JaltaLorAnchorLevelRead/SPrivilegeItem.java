/*
 * Describes one privilege entry as an int status, an int value and an optional map of string
 * parameters, encoded on JCE tags 0, 1 and 2.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限对应详细信息
 */
public final class SPrivilegeItem extends JceStruct {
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
  @Nullable()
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

  /**
   * The given map reference is stored as is.
   */
  public SPrivilegeItem(int status, int value, Map<String, String> params) {
    this.status = status;
    this.value = value;
    this.params = params;
  }

  @Override
  public void readFrom(JceInputStream dis) {
    this.status = dis.read(this.status, 0, false);
    this.value = dis.read(this.value, 1, false);
    // cache_params only tells the stream to decode a map of String keys to String values at tag 2.
    this.params = (Map<String, String>) dis.read((Object) SPrivilegeItem.cache_params, 2, false);
  }

  @Override
  public void writeTo(JceOutputStream os) {
    os.write(this.status, 0);
    os.write(this.value, 1);
    // status and value are always written. params is written only when it is non-null, so a null
    // map is absent from the output.
    if (null != this.params) {
      os.write(this.params, 2);
    }
  }

  static int cache_status = 0;

  static Map<String, String> cache_params = null;
  static {
    SPrivilegeItem.cache_params = new HashMap<String, String>();
    String emptyKey = "";
    String emptyValue = "";
    SPrivilegeItem.cache_params.put(emptyKey, emptyValue);
  }
}
