package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetGrandGiftMaterialReq
  extends g_2
{
  public int cpu = 0;
  public String device_type = "";
  public int height = 0;
  public int memory = 0;
  public String version = "";
  public int width = 0;
  
  public SGetGrandGiftMaterialReq() {}
  
  /**
   * The parameters follow number order: version 0, cpu 1, memory 2, width 3, height 4, device_type
   * 5.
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
  public void readFrom(e_2 input)
  {
    version = input.b(0, false);
    cpu = input.a(cpu, 1, false);
    memory = input.a(memory, 2, false);
    width = input.a(width, 3, false);
    height = input.a(height, 4, false);
    device_type = input.b(5, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // Only the two strings can be left out, when null. The four int fields are always written, and
    // are 0 if unset.
    if (version != null) {
      output.a(version, 0);
    }
    output.a(cpu, 1);
    output.a(memory, 2);
    output.a(width, 3);
    output.a(height, 4);
    if (device_type != null) {
      output.a(device_type, 5);
    }
  }
}
