/*
 * Describes one level: its number, the experience tied to it, a name, and four icon strings, two
 * full-saturation and two low-saturation. readFrom and writeTo map the fields to JCE tags 0
 * through 6 in declaration order, and the two methods must keep the same numbering. Instances are
 * nested inside the other level structures in this package, both directly and as decoding
 * templates.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 等级结构
 */
public final class SLevelBaseInfo extends JceStruct {
  private static final long serialVersionUID = 0L;

  /**
   * 等级
   */
  public int level = 0;

  /**
   * 该等级下的经验值
   */
  public long level_exp = 0L;

  /**
   * 等级别称
   */
  @Nullable()
  public String name = "";

  /**
   * 等级大图 满饱和度
   */
  @Nullable()
  public String big_icon = "";

  /**
   * 等级小图 满饱和度
   */
  @Nullable()
  public String small_icon = "";

  /**
   * 等级大图 低饱和度
   */
  @Nullable()
  public String gray_big_icon = "";

  /**
   * 等级小图 低饱和度
   */
  @Nullable()
  public String gray_small_icon = "";

  public SLevelBaseInfo() {
  }

  /**
   * Each constructor fills a leading run of fields in tag order and leaves the rest at their
   * initial values. For example, new SLevelBaseInfo(5, 1200L, "x") sets level, level_exp and name,
   * and keeps all four icon fields as initialised.
   */
  public SLevelBaseInfo(int level) {
    this.level = level;
  }

  public SLevelBaseInfo(int level, long level_exp) {
    this.level = level;
    this.level_exp = level_exp;
  }

  public SLevelBaseInfo(int level, long level_exp, String name) {
    this.level = level;
    this.level_exp = level_exp;
    this.name = name;
  }

  public SLevelBaseInfo(int level, long level_exp, String name, String big_icon) {
    this.level = level;
    this.level_exp = level_exp;
    this.name = name;
    this.big_icon = big_icon;
  }

  public SLevelBaseInfo(int level, long level_exp, String name, String big_icon, String small_icon) {
    this.level = level;
    this.level_exp = level_exp;
    this.name = name;
    this.big_icon = big_icon;
    this.small_icon = small_icon;
  }

  public SLevelBaseInfo(int level, long level_exp, String name, String big_icon, String small_icon, String gray_big_icon) {
    this.level = level;
    this.level_exp = level_exp;
    this.name = name;
    this.big_icon = big_icon;
    this.small_icon = small_icon;
    this.gray_big_icon = gray_big_icon;
  }

  public SLevelBaseInfo(int level, long level_exp, String name, String big_icon, String small_icon, String gray_big_icon, String gray_small_icon) {
    this.level = level;
    this.level_exp = level_exp;
    this.name = name;
    this.big_icon = big_icon;
    this.small_icon = small_icon;
    this.gray_big_icon = gray_big_icon;
    this.gray_small_icon = gray_small_icon;
  }

  @Override
  public void readFrom(JceInputStream dis) {
    // Each primitive read passes the field's current value as the default, which is used when tag
    // 0 or 1 is missing from the input.
    this.level = dis.read(this.level, 0, false);
    this.level_exp = dis.read(this.level_exp, 1, false);
    this.name = dis.readString(2, false);
    this.big_icon = dis.readString(3, false);
    this.small_icon = dis.readString(4, false);
    this.gray_big_icon = dis.readString(5, false);
    this.gray_small_icon = dis.readString(6, false);
  }

  @Override
  public void writeTo(JceOutputStream os) {
    // level and level_exp are always written. Each string is written only when it is non-null, so
    // a null string disappears from the encoded form rather than being sent empty.
    os.write(this.level, 0);
    os.write(this.level_exp, 1);
    if (null != this.name) {
      os.write(this.name, 2);
    }
    if (null != this.big_icon) {
      os.write(this.big_icon, 3);
    }
    if (null != this.small_icon) {
      os.write(this.small_icon, 4);
    }
    if (null != this.gray_big_icon) {
      os.write(this.gray_big_icon, 5);
    }
    if (null != this.gray_small_icon) {
      os.write(this.gray_small_icon, 6);
    }
  }
}
