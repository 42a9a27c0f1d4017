/*
 * Request for "SGetGrandGiftMaterial" that describes the client device: a version string, cpu and
 * memory figures, screen width and height, and a device type. The fields map to JCE tags 0 to 5.
 * Each overloaded constructor fills a leading run of that order and leaves the rest at their
 * defaults of an empty string or 0. writeTo and readFrom use matching tags, so a new field needs
 * the next free tag in both.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGrandGiftMaterialReq extends JceStruct {
   public static final String WNS_COMMAND = "SGetGrandGiftMaterial";
   private static final long serialVersionUID = 0L;
   @Nullable
   public String version = "";
   public int cpu = 0;
   public int memory = 0;
   public int width = 0;
   public int height = 0;
   @Nullable
   public String device_type = "";

   public SGetGrandGiftMaterialReq() {
   }

   public SGetGrandGiftMaterialReq(String version) {
      this.version = version;
   }

   public SGetGrandGiftMaterialReq(String version, int cpu) {
      this.version = version;
      this.cpu = cpu;
   }

   public SGetGrandGiftMaterialReq(String version, int cpu, int memory) {
      this.version = version;
      this.cpu = cpu;
      this.memory = memory;
   }

   public SGetGrandGiftMaterialReq(String version, int cpu, int memory, int width) {
      this.version = version;
      this.cpu = cpu;
      this.memory = memory;
      this.width = width;
   }

   public SGetGrandGiftMaterialReq(String version, int cpu, int memory, int width, int height) {
      this.version = version;
      this.cpu = cpu;
      this.memory = memory;
      this.width = width;
      this.height = height;
   }

   public SGetGrandGiftMaterialReq(String version, int cpu, int memory, int width, int height, String device_type) {
      this.version = version;
      this.cpu = cpu;
      this.memory = memory;
      this.width = width;
      this.height = height;
      this.device_type = device_type;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Every read is optional, so an encoding that omits any field still decodes. The int reads
      // fall back to the field's current value.
      this.version = input.readString(0, false);
      this.cpu = input.read(this.cpu, 1, false);
      this.memory = input.read(this.memory, 2, false);
      this.width = input.read(this.width, 3, false);
      this.height = input.read(this.height, 4, false);
      this.device_type = input.readString(5, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      // Only the two string fields can be null, so only they are guarded. The four ints are
      // written unconditionally.
      if (this.version != null) {
         output.write(this.version, 0);
      }

      output.write(this.cpu, 1);
      output.write(this.memory, 2);
      output.write(this.width, 3);
      output.write(this.height, 4);
      if (this.device_type != null) {
         output.write(this.device_type, 5);
      }

   }
}
