/*
 * Pairs an int stream_format with a long buffer_count under tags 0 and 1. Both are primitives, so
 * writeTo always emits both tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBeat;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveQuality
  extends JceStruct
{
  static int cache_stream_format;
  public long buffer_count = 0L;
  public int stream_format = 0;
  
  public SLiveQuality() {}
  
  public SLiveQuality(int stream_format, long buffer_count)
  {
    this.stream_format = stream_format;
    this.buffer_count = buffer_count;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // Each read falls back to the field's current value when its tag is missing.
    this.stream_format = input.read(this.stream_format, 0, false);
    this.buffer_count = input.read(this.buffer_count, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(this.stream_format, 0);
    output.write(this.buffer_count, 1);
  }
}
