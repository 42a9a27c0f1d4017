package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 英雄信息
 */
public final class SWangzheHero extends g_2 {
  public long hero_id = 0L;
  /**
   * 匹配度
   */
  public long match_degree = 0L;
  /**
   * 匹配阈值
   */
  public long threshold = 0L;
  
  public SWangzheHero() {
  }

  public SWangzheHero(long hero_id, long match_degree, long threshold) {
    this.hero_id = hero_id;
    this.match_degree = match_degree;
    this.threshold = threshold;
  }

  /**
   * Same layout as the first three fields of SWangzheEvent: id, match_degree and threshold as
   * numbers 0 to 2, each read with true.
   */
  public void readFrom(e_2 jceInputStream) {
    this.hero_id = jceInputStream.a(this.hero_id, 0, true);
    this.match_degree = jceInputStream.a(this.match_degree, 1, true);
    this.threshold = jceInputStream.a(this.threshold, 2, true);
  }

  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.hero_id, 0);
    jceOutputStream.a(this.match_degree, 1);
    jceOutputStream.a(this.threshold, 2);
  }
}
