/*
 * Parses a command 406 response into a type and two byte fields, which the getters decode with the
 * platform default charset.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtils;

public class Cmd406Response extends PacketBase {
  int type = 0;
  byte[] nameBytes = new byte[0];
  byte[] valueBytes = new byte[0];

  public Cmd406Response() {
    this.commandId = 406;
  }

  // Layout: 1-byte type, then two length-prefixed byte fields.
  @Override
  public Boolean validate() {
    // Five bytes is the smallest valid body: the type byte and two empty 2-byte length prefixes.
    if (this.bodyLength < 5) {
      return Boolean.valueOf(false);
    }
    int i = this.headerSize;
    this.type = ByteUtils.readByte(this.buffer, i);
    i++;
    int len = ByteUtils.readShort(this.buffer, i);
    i += 2;
    // Each field is bounds-checked against the body length, measured from headerSize. Body 07 00
    // 01 6e 00 02 76 77 gives type 7, one name byte and two value bytes.
    if ((i - this.headerSize) + len > this.bodyLength) {
      return Boolean.valueOf(false);
    }
    this.nameBytes = new byte[len];
    System.arraycopy(this.buffer, i, this.nameBytes, 0, len);
    int i2 = i + len;
    len = ByteUtils.readShort(this.buffer, i2);
    i = i2 + 2;
    if ((i - this.headerSize) + len > this.bodyLength) {
      return Boolean.valueOf(false);
    }
    this.valueBytes = new byte[len];
    System.arraycopy(this.buffer, i, this.valueBytes, 0, len);
    return Boolean.valueOf(true);
  }

  public String getValueString() {
    return new String(this.valueBytes);
  }

  public int getType() {
    return this.type;
  }

  public String getNameString() {
    return new String(this.nameBytes);
  }
}
