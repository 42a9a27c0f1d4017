/*
 * Wrapper whose only field is a required list of SWangzheWonderfulMoment at tag 0. Decoding
 * therefore nests through moments, their full-event lists, and then the hero and event structs
 * inside each record.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 精彩点刷时间轴列表
 */
public final class SWangzheWonderfulMomentList extends JceStruct {
  
  public ArrayList<SWangzheWonderfulMoment> wonderful_moment_list = null;
  
  public SWangzheWonderfulMomentList() {
  }

  public SWangzheWonderfulMomentList(
			ArrayList<SWangzheWonderfulMoment> wonderful_moment_list) {
    this.wonderful_moment_list = wonderful_moment_list;
  }
  
  public void readFrom(JceInputStream jceInputStream) {
    // The template of one default moment gives the element type. Since the tag is required, a
    // stream without it fails to decode.
    this.wonderful_moment_list = (ArrayList<SWangzheWonderfulMoment>)jceInputStream.read((Object)cache_wonderful_moment_list, 0, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.wonderful_moment_list, 0);
  }
  
  /**
   * Sample list created once in the static block; its single entry only marks the element type.
   */
  static ArrayList<SWangzheWonderfulMoment> cache_wonderful_moment_list;
  static {
    cache_wonderful_moment_list = new ArrayList<SWangzheWonderfulMoment>();
    SWangzheWonderfulMoment moment = new SWangzheWonderfulMoment();
    cache_wonderful_moment_list.add(moment);
  }
}
