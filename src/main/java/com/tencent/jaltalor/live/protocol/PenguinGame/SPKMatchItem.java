package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * One anchor entry, used in both the match lists and the deny list of SPKMatchInfo.
 */
public final class SPKMatchItem extends g_2 {
  public long anchor_id = 0L;
  /**
   * 上次匹配时间，可用于过滤重复匹配主播/匹配到上一轮对局的主播
   */
  public long last_mod_ts = 0L;
  
  public SPKMatchItem() {
  }

  public SPKMatchItem(long anchor_id) {
    this.anchor_id = anchor_id;
  }

  public SPKMatchItem(long anchor_id, long last_mod_ts) {
    this.anchor_id = anchor_id;
    this.last_mod_ts = last_mod_ts;
  }

  public void readFrom(e_2 jceInputStream) {
    this.anchor_id = jceInputStream.a(this.anchor_id, 0, false);
    this.last_mod_ts = jceInputStream.a(this.last_mod_ts, 1, false);
  }

  /**
   * Both fields are written every time, even when they still hold 0.
   */
  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.anchor_id, 0);
    jceOutputStream.a(this.last_mod_ts, 1);
  }

  private static final long serialVersionUID = 0L;
}
