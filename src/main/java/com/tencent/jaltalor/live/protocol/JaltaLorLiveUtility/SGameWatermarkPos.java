/*
 * Carries two int coordinates, xPos at tag 0 and yPos at tag 1, as a JCE struct. Both default to
 * 0, and readFrom keeps the current value when a tag is absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameWatermarkPos extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int xPos = 0;
   public int yPos = 0;

   public SGameWatermarkPos() {
   }

   public SGameWatermarkPos(int xPos) {
      this.xPos = xPos;
   }

   public SGameWatermarkPos(int xPos, int yPos) {
      this.xPos = xPos;
      this.yPos = yPos;
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.xPos = in.read(this.xPos, 0, false);
      this.yPos = in.read(this.yPos, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // Both ints are always written, zeros included, so the output carries tags 0 and 1 every
      // time.
      out.write(this.xPos, 0);
      out.write(this.yPos, 1);
   }
}
