/*
 * Builds a command 292 body of five length-prefixed byte fields, with a bare 2-byte value between
 * the second and third, then frames it.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtils;

public class Cmd292Packet extends PacketBase {
  int bodyLen = 0;

  public Cmd292Packet() {
    this.commandId = 292;
  }

  public byte[] buildBody(byte[] b1, byte[] b2, int i1, byte[] b3, byte[] b4, byte[] b5) {
    if (b1 == null) {
      b1 = new byte[0];
    }
    if (b2 == null) {
      b2 = new byte[0];
    }
    if (b3 == null) {
      b3 = new byte[0];
    }
    if (b4 == null) {
      b4 = new byte[0];
    }
    if (b5 == null) {
      b5 = new byte[0];
    }
    // clampLength gets a bound of 16, or 32 for b4. Its result is both the written 2-byte prefix
    // and the number of bytes copied from the array.
    int iLen1 = clampLength(b1, 16);
    int iLen2 = clampLength(b2, 16);
    int iLen3 = clampLength(b3, 16);
    int iLen4 = clampLength(b4, 32);
    int iLen5 = clampLength(b5, 16);
    // Six 2-byte slots (five prefixes plus i1) add 12 to the field sizes, so with all five arrays
    // empty the body is 12 bytes.
    this.bodyLen = ((((((iLen1 + 2) + 2) + iLen2) + 2) + 2) + iLen3) + 2 + iLen4 + 2 + iLen5;
    byte[] bodyByte = new byte[this.bodyLen];
    ByteUtils.writeShort(bodyByte, 0, iLen1);
    System.arraycopy(b1, 0, bodyByte, 2, iLen1);
    int i = 2 + iLen1;
    ByteUtils.writeShort(bodyByte, i, iLen2);
    int i2 = i + 2;
    System.arraycopy(b2, 0, bodyByte, i2, iLen2);
    int i3 = i2 + iLen2;
    // i1 goes in unprefixed, right after b2's bytes.
    ByteUtils.writeShort(bodyByte, i3, i1);
    int i4 = i3 + 2;
    ByteUtils.writeShort(bodyByte, i4, iLen3);
    int i5 = i4 + 2;
    System.arraycopy(b3, 0, bodyByte, i5, iLen3);
    int i6 = i5 + iLen3;
    ByteUtils.writeShort(bodyByte, i6, iLen4);
    int i7 = i6 + 2;
    System.arraycopy(b4, 0, bodyByte, i7, iLen4);
    int i8 = i7 + iLen4;
    ByteUtils.writeShort(bodyByte, i8, iLen5);
    System.arraycopy(b5, 0, bodyByte, i8 + 2, iLen5);
    writeTag(this.commandId);
    appendBody(bodyByte, this.bodyLen);
    writeLength();
    return toBytes();
  }
}
