/*
 * Carries one item's level, quota status, four color strings and a tips string, and converts it to
 * and from the JCE tagged format under tags 0 through 6. readFrom and writeTo use the same tag for
 * each field in the same ascending order. This lets an object written by one side be read back
 * field for field by the other.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNobleBarrageItem
  extends JceStruct
{
  public String bg_color = "";
  public String content_color = "";
  public String edge_color = "";
  public int level = 0;
  /**
   * Defaults to 1 rather than 0, so an object built by the no-argument constructor keeps 1 after
   * reading a message that lacks tag 1.
   */
  public int quota_status = 1;
  public String tip_color = "";
  public String tips = "";
  
  public SNobleBarrageItem() {}
  
  public SNobleBarrageItem(int level, int quota_status, String content_color, String bg_color, String edge_color, String tip_color, String tips)
  {
    this.level = level;
    this.quota_status = quota_status;
    this.content_color = content_color;
    this.bg_color = bg_color;
    this.edge_color = edge_color;
    this.tip_color = tip_color;
    this.tips = tips;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // Each primitive read passes the current field value as its fallback, and required is false,
    // so a missing tag leaves the field unchanged instead of failing.
    this.level = input.read(this.level, 0, false);
    this.quota_status = input.read(this.quota_status, 1, false);
    this.content_color = input.readString(2, false);
    this.bg_color = input.readString(3, false);
    this.edge_color = input.readString(4, false);
    this.tip_color = input.readString(5, false);
    this.tips = input.readString(6, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(this.level, 0);
    output.write(this.quota_status, 1);
    // A null string is left out of the output, so its tag is absent and the reader falls back to
    // its own value.
    if (this.content_color != null) {
      output.write(this.content_color, 2);
    }
    if (this.bg_color != null) {
      output.write(this.bg_color, 3);
    }
    if (this.edge_color != null) {
      output.write(this.edge_color, 4);
    }
    if (this.tip_color != null) {
      output.write(this.tip_color, 5);
    }
    if (this.tips != null) {
      output.write(this.tips, 6);
    }
  }
}
