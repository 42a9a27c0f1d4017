/*
 * One candidate anchor entry with an anchor id and a last-match timestamp. Both are optional JCE
 * tags 0 and 1, yet writeTo always writes both, so default zeros also go on the wire.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPKMatchItem extends JceStruct {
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

  public void readFrom(JceInputStream jceInputStream) {
    // The current field value is passed as the fallback, so a missing optional tag keeps what the
    // object already held.
    this.anchor_id = jceInputStream.read(this.anchor_id, 0, false);
    this.last_mod_ts = jceInputStream.read(this.last_mod_ts, 1, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.anchor_id, 0);
    jceOutputStream.write(this.last_mod_ts, 1);
  }

  private static final long serialVersionUID = 0L;
}
