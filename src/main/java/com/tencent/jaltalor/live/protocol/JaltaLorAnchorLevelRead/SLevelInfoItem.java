/*
 * Carries a user's current experience together with the current level, the next level and the
 * level-keeping state, each nested as its own struct. Fields use JCE tags 0 to 3 in declaration
 * order. cur_exp is always encoded, while the three nested structs are optional and are omitted
 * when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 用户等级信息
 */
public final class SLevelInfoItem extends JceStruct {
  private static final long serialVersionUID = 0L;

  /**
   * 当前经验值
   */
  public long cur_exp = 0L;

  /**
   * 当前等级结构
   */
  @Nullable()
  public SLevelBaseInfo cur_level = null;

  /**
   * 下个等级数据
   */
  @Nullable()
  public SLevelBaseInfo next_level = null;

  /**
   * 当前保级相关信息
   */
  @Nullable()
  public SLevelKeepInfo keep_info = null;

  public SLevelInfoItem() {
  }

  public SLevelInfoItem(long cur_exp) {
    this.cur_exp = cur_exp;
  }

  public SLevelInfoItem(long cur_exp, SLevelBaseInfo cur_level) {
    this.cur_exp = cur_exp;
    this.cur_level = cur_level;
  }

  public SLevelInfoItem(long cur_exp, SLevelBaseInfo cur_level, SLevelBaseInfo next_level) {
    this.cur_exp = cur_exp;
    this.cur_level = cur_level;
    this.next_level = next_level;
  }

  public SLevelInfoItem(long cur_exp, SLevelBaseInfo cur_level, SLevelBaseInfo next_level, SLevelKeepInfo keep_info) {
    this.cur_exp = cur_exp;
    this.cur_level = cur_level;
    this.next_level = next_level;
    this.keep_info = keep_info;
  }

  @Override
  public void readFrom(JceInputStream dis) {
    this.cur_exp = dis.read(this.cur_exp, 0, false);
    // cur_level and next_level each use their own template object of the same type. Both templates
    // only tell the stream what to decode at tags 1 and 2.
    this.cur_level = (SLevelBaseInfo) dis.read(SLevelInfoItem.cache_cur_level, 1, false);
    this.next_level = (SLevelBaseInfo) dis.read(SLevelInfoItem.cache_next_level, 2, false);
    this.keep_info = (SLevelKeepInfo) dis.read(SLevelInfoItem.cache_keep_info, 3, false);
  }

  @Override
  public void writeTo(JceOutputStream os) {
    os.write(this.cur_exp, 0);
    // Skipping null structs here matches readFrom, which reads every tag as not required.
    if (null != this.cur_level) {
      os.write(this.cur_level, 1);
    }
    if (null != this.next_level) {
      os.write(this.next_level, 2);
    }
    if (null != this.keep_info) {
      os.write(this.keep_info, 3);
    }
  }

  static SLevelBaseInfo cache_cur_level = new SLevelBaseInfo();

  static SLevelBaseInfo cache_next_level = new SLevelBaseInfo();

  static SLevelKeepInfo cache_keep_info = new SLevelKeepInfo();
}
