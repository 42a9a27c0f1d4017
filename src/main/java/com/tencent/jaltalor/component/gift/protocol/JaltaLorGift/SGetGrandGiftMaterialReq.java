/*
 * Requests grand gift material and describes the device, with a version string, cpu, memory,
 * width, height and a device_type string at tags 0 to 5.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGrandGiftMaterialReq
  extends JceStruct
{
  public int cpu = 0;
  public String device_type = "";
  public int height = 0;
  public int memory = 0;
  public String version = "";
  public int width = 0;
  
  public SGetGrandGiftMaterialReq() {}
  
  /**
   * The arguments arrive in tag order, matching the order of readFrom and writeTo.
   */
  public SGetGrandGiftMaterialReq(String materialVersion, int cpuValue, int memorySize, int screenWidth, int screenHeight, String deviceType)
  {
    version = materialVersion;
    cpu = cpuValue;
    memory = memorySize;
    width = screenWidth;
    height = screenHeight;
    device_type = deviceType;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // Each int read falls back to its current value when its tag is absent.
    version = input.readString(0, false);
    cpu = input.read(cpu, 1, false);
    memory = input.read(memory, 2, false);
    width = input.read(width, 3, false);
    height = input.read(height, 4, false);
    device_type = input.readString(5, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // Strings are skipped when null, but the four int fields are always written, so a width of 0
    // still appears at tag 3.
    if (version != null) {
      output.write(version, 0);
    }
    output.write(cpu, 1);
    output.write(memory, 2);
    output.write(width, 3);
    output.write(height, 4);
    if (device_type != null) {
      output.write(device_type, 5);
    }
  }
}
