/*
 * Frames two byte arrays as command 295: a 2-byte tag of 0, then each array behind its own 2-byte
 * length.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtils;

public class Cmd295Packet extends PacketBase {
  int totalLen = 0;
  int tag = 0;

  public Cmd295Packet() {
    this.commandId = 295;
  }

  public byte[] buildPair(byte[] data1, byte[] data2) {
    // The three 2-byte slots add 6, so arrays of 3 and 5 bytes give 14. Neither argument may be
    // null.
    this.totalLen = data1.length + 4 + 2 + data2.length;
    byte[] body = new byte[this.totalLen];
    ByteUtils.writeShort(body, 0, this.tag);
    ByteUtils.writeShort(body, 2, data1.length);
    System.arraycopy(data1, 0, body, 4, data1.length);
    int i = 4 + data1.length;
    ByteUtils.writeShort(body, i, data2.length);
    System.arraycopy(data2, 0, body, i + 2, data2.length);
    i = data2.length;
    writeTag(this.commandId);
    appendBody(body, this.totalLen);
    writeLength();
    return toBytes();
  }
}
