/*
 * Holds one versioned configuration value and converts it to and from the JCE tagged binary form,
 * with version at tag 0 and configure at tag 1; readFrom and writeTo must use the same tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SConfigItem extends JceStruct
{
  public int version = 0;
  public String configure = "";
  
  public SConfigItem() {}
  
  public SConfigItem(int version, String configure)
  {
    this.version = version;
    this.configure = configure;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.version = input.read(this.version, 0, false);
    this.configure = input.readString(1, false);
  }
  
  @Override
  public String toString()
  {
    return "SConfigItem{version=" + this.version + ", configure='" + this.configure + '\'' + '}';
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(this.version, 0);
    // A null configure is left out of the output, so a reader finds tag 1 absent.
    if (this.configure != null) {
      output.write(this.configure, 1);
    }
  }
}
