/*
 * A full scan record joining three hero entries (killer, killed, anchor) with one SWangzheEvent.
 * The four nested structs sit at required JCE tags 0 to 3 and are decoded through static sample
 * instances. SWangzheEventReportReq and SWangzheWonderfulMoment both carry lists of this type, so
 * it is the shared unit of event data.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 全景扫描上报数据
 */
public final class SWangzheFullEvent extends JceStruct {
  public SWangzheHero killer_hero = null;
  public SWangzheHero killed_hero = null;
  public SWangzheHero anchor_hero = null;
  public SWangzheEvent event = null;
  
  public SWangzheFullEvent() {
  }

  public SWangzheFullEvent(SWangzheHero killer_hero, SWangzheHero killed_hero,
			SWangzheHero anchor_hero, SWangzheEvent event) {
    this.killer_hero = killer_hero;
    this.killed_hero = killed_hero;
    this.anchor_hero = anchor_hero;
    this.event = event;
  }

  public void readFrom(JceInputStream jceInputStream) {
    // Each nested struct is rebuilt from the sample matching its tag. All four are required, so a
    // record lacking any one of them fails to decode.
    this.killer_hero = (SWangzheHero)jceInputStream.read((JceStruct)cache_killer_hero, 0, true);
    this.killed_hero = (SWangzheHero)jceInputStream.read((JceStruct)cache_killed_hero, 1, true);
    this.anchor_hero = (SWangzheHero)jceInputStream.read((JceStruct)cache_anchor_hero, 2, true);
    this.event = (SWangzheEvent)jceInputStream.read((JceStruct)cache_event, 3, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.killer_hero, 0);
    jceOutputStream.write(this.killed_hero, 1);
    jceOutputStream.write(this.anchor_hero, 2);
    jceOutputStream.write(this.event, 3);
  }
  
  /**
   * Sample instances created once in the static block below. They only tell the stream which
   * struct type to build for each tag.
   */
  static SWangzheHero cache_killer_hero;
  static SWangzheHero cache_killed_hero;
  static SWangzheHero cache_anchor_hero;
  static SWangzheEvent cache_event;
  static {
    cache_killer_hero = new SWangzheHero();
    cache_killed_hero = new SWangzheHero();
    cache_anchor_hero = new SWangzheHero();
    cache_event = new SWangzheEvent();
  }
}
