/*
 * Holds a body behind a 4-byte header. The typed writers encode their value into a temporary array
 * and hand it to writeBytes, so the last write alone forms the body.
 */
package app.protocol.packet;

import oicq.wlogin_sdk.tools.ByteUtils;

public class PacketWriter extends PacketBase {
  int headerLen = 4;

  public PacketWriter(int Capacity) {
    super(Capacity);
  }

  public void writeLong(long l) {
    byte[] retByte = new byte[8];
    ByteUtils.writeLong(retByte, 0, l);
    writeBytes(retByte, 8);
  }

  public void writeInt(int val) {
    byte[] retByte = new byte[4];
    ByteUtils.writeInt(retByte, 0, val);
    writeBytes(retByte, 4);
  }

  public void writeShort(int shortInt) {
    byte[] retByte = new byte[2];
    ByteUtils.writeShort(retByte, 0, shortInt);
    writeBytes(retByte, 2);
  }

  // Replaces the body with the given bytes, growing the buffer if needed,
  // then rewrites the tag and body length in the header.
  public void writeBytes(byte[] bytes, int length) {
    byte[] newbuffer;
    // Growth copies only the 4 header bytes and adds 128 spare bytes, so writing 20 bytes into
    // capacity 16 makes the capacity 152.
    if (this.headerLen + length > this.capacity) {
      this.capacity = this.headerLen + length + 128;
      newbuffer = new byte[this.capacity];
      System.arraycopy(this.buffer, 0, newbuffer, 0, this.headerLen);
      this.buffer = newbuffer;
    }
    // length counts header plus body, for example 4 + 8 = 12 after writeLong.
    this.length = this.headerLen + length;
    System.arraycopy(bytes, 0, this.buffer, this.headerLen, length);
    this.bodyLength = length;
    ByteUtils.writeShort(this.buffer, 0, this.commandId);
    ByteUtils.writeShort(this.buffer, 2, this.bodyLength);
  }

  public byte[] toBytes2() {
    return toBytes();
  }

  public void writeByte(byte data) {
    byte[] buf = new byte[1];
    buf[0] = data;
    writeBytes(buf, 1);
  }
}
