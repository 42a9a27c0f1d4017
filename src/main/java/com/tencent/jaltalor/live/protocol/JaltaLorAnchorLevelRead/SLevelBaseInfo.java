package com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 等级结构
 */
public final class SLevelBaseInfo extends g_2 {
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
  @i0()
  public String name = "";

  /**
   * 等级大图 满饱和度
   */
  @i0()
  public String big_icon = "";

  /**
   * 等级小图 满饱和度
   */
  @i0()
  public String small_icon = "";

  /**
   * 等级大图 低饱和度
   */
  @i0()
  public String gray_big_icon = "";

  /**
   * 等级小图 低饱和度
   */
  @i0()
  public String gray_small_icon = "";

  public SLevelBaseInfo() {
  }

  /**
   * Each wider constructor sets one more field in tag order. Any field not passed keeps its
   * declared default, which is 0 or an empty string.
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
  public void readFrom(e_2 dis) {
    // Tags 0 to 6 follow the field declaration order and must match writeTo. Renumbering or
    // reordering only one side breaks round trips with data written before.
    this.level = dis.a(this.level, 0, false);
    this.level_exp = dis.a(this.level_exp, 1, false);
    this.name = dis.b(2, false);
    this.big_icon = dis.b(3, false);
    this.small_icon = dis.b(4, false);
    this.gray_big_icon = dis.b(5, false);
    this.gray_small_icon = dis.b(6, false);
  }

  @Override
  public void writeTo(f_2 os) {
    // level and level_exp are primitives and are always written. The five strings are written only
    // when non-null. They start as empty strings, so they are null only when a constructor or read
    // sets them so.
    os.a(this.level, 0);
    os.a(this.level_exp, 1);
    if (null != this.name) {
      os.a(this.name, 2);
    }
    if (null != this.big_icon) {
      os.a(this.big_icon, 3);
    }
    if (null != this.small_icon) {
      os.a(this.small_icon, 4);
    }
    if (null != this.gray_big_icon) {
      os.a(this.gray_big_icon, 5);
    }
    if (null != this.gray_small_icon) {
      os.a(this.gray_small_icon, 6);
    }
  }
}
