/*
 * Reads a body laid out as a head byte, a flag byte, a 2-byte length and that many bytes. validate
 * checks the length before storing it in bodyLength2, which getBody2 uses.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtils;

public class Cmd359Response extends PacketBase {
  public int bodyLength2 = 0;

  public Cmd359Response() {
    this.commandId = 359;
  }

  @Override
  public Boolean validate() {
    if (this.bodyLength < 4) {
      return Boolean.valueOf(false);
    }
    int i2 = ByteUtils.readShort(this.buffer, this.headerSize + 1 + 1);
    // For body 01 02 00 03 78 79 7a the length is 3, so 7 bytes are needed.
    if (this.bodyLength < i2 + 4) {
      return Boolean.valueOf(false);
    }
    this.bodyLength2 = i2;
    return Boolean.valueOf(true);
  }

  public byte[] getFlagByte() {
    byte[] retData = new byte[1];
    System.arraycopy(this.buffer, this.headerSize + 1, retData, 0, 1);
    return retData;
  }

  public byte[] getHeadByte() {
    byte[] retData = new byte[1];
    System.arraycopy(this.buffer, this.headerSize, retData, 0, 1);
    return retData;
  }

  public byte[] getBody2() {
    byte[] retData = new byte[this.bodyLength2];
    System.arraycopy(this.buffer, this.headerSize + 1 + 1 + 2, retData, 0, this.bodyLength2);
    return retData;
  }
}
