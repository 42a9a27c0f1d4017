/*
 * Reads a body of two fields, each a 2-byte length followed by its bytes. validate stores both
 * lengths, and the getters depend on it succeeding first.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtils;

public class Cmd293Response extends PacketBase {
  int firstLen = 0;
  int secondLen = 0;

  public Cmd293Response() {
    this.commandId = 293;
  }

  @Override
  public Boolean validate() {
    if (this.bodyLength < 2) {
      return Boolean.valueOf(false);
    }
    this.firstLen = ByteUtils.readShort(this.buffer, this.headerSize);
    // Both prefixes plus the first field must fit. For body 00 03 61 62 63 00 01 64, firstLen is
    // 3, this check needs 7 bytes and the next one needs 8.
    if (this.bodyLength < this.firstLen + 2 + 2) {
      return Boolean.valueOf(false);
    }
    this.secondLen = ByteUtils.readShort(this.buffer, this.headerSize + 2 + this.firstLen);
    if (this.bodyLength < this.firstLen + 2 + 2 + this.secondLen) {
      return Boolean.valueOf(false);
    }
    return Boolean.valueOf(true);
  }

  public byte[] getFirst() {
    byte[] retData = new byte[this.firstLen];
    System.arraycopy(this.buffer, this.headerSize + 2, retData, 0, this.firstLen);
    return retData;
  }

  public byte[] getSecond() {
    byte[] retData = new byte[this.secondLen];
    System.arraycopy(this.buffer, this.headerSize + 2 + this.firstLen + 2, retData, 0, this.secondLen);
    return retData;
  }
}
