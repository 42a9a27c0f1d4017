/*
 * Reads a body whose first two bytes are skipped, followed by a 2-byte length and that many value
 * bytes. getValue copies the value and relies on validate having returned true.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtils;

public class Cmd294Response extends PacketBase {
  int valueLen = 0;

  public Cmd294Response() {
    this.commandId = 294;
  }

  @Override
  public Boolean validate() {
    if (this.bodyLength < 2) {
      return Boolean.valueOf(false);
    }
    if (this.bodyLength < 4) {
      return Boolean.valueOf(false);
    }
    this.valueLen = ByteUtils.readShort(this.buffer, this.headerSize + 2);
    if (this.valueLen + 2 + 2 > this.bodyLength) {
      return Boolean.valueOf(false);
    }
    return Boolean.valueOf(true);
  }

  public byte[] getValue() {
    byte[] retData = new byte[this.valueLen];
    System.arraycopy(this.buffer, this.headerSize + 2 + 2, retData, 0, this.valueLen);
    return retData;
  }
}
