/*
 * Hero entry with id, match degree and match threshold as three required long tags, 0 to 2.
 * SWangzheFullEvent holds three of these for the killer, killed and anchor heroes.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 英雄信息
 */
public final class SWangzheHero extends JceStruct {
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

  public void readFrom(JceInputStream jceInputStream) {
    // Tag order must stay in line with writeTo and with SWangzheFullEvent, which nests this
    // struct.
    this.hero_id = jceInputStream.read(this.hero_id, 0, true);
    this.match_degree = jceInputStream.read(this.match_degree, 1, true);
    this.threshold = jceInputStream.read(this.threshold, 2, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.hero_id, 0);
    jceOutputStream.write(this.match_degree, 1);
    jceOutputStream.write(this.threshold, 2);
  }
}
